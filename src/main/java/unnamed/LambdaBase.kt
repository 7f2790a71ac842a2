package unnamed

/** Kotlin's base of compiled lambdas, of the given arity. */
typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>
