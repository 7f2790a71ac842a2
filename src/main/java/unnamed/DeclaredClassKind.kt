package unnamed

typealias DeclaredClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
