package unnamed

typealias BaseLambda = kotlin.jvm.internal.Lambda<Any?>
