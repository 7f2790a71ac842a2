package unnamed

typealias UnwrappedKotlinType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
