package unnamed

typealias PrimitiveKind = kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
