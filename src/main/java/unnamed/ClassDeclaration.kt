package unnamed

typealias ClassDeclaration = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
