package unnamed

typealias TypeParamDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
