package unnamed

// kotlin-reflect's type.
typealias KotlinTypeRef = kotlin.reflect.jvm.internal.impl.types.KotlinType
