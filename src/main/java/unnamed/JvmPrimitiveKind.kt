package unnamed

typealias JvmPrimitiveKind = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
