package unnamed

// The Kotlin compiler's base class of lambdas.
typealias AbstractLambda<R> = kotlin.jvm.internal.Lambda<R>
