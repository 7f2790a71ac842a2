package unnamed

typealias Declaration = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
