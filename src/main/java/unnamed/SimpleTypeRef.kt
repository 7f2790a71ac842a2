package unnamed

// kotlin-reflect's simple (non-flexible) type.
typealias SimpleTypeRef = kotlin.reflect.jvm.internal.impl.types.SimpleType
