package unnamed

// kotlin-reflect's fully qualified name.
typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName
