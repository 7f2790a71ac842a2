package unnamed

// kotlin-reflect's substitution of types.
typealias TypeResolver = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
