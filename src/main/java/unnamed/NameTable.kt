package unnamed

typealias NameTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
