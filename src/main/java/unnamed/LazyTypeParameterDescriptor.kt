package unnamed

typealias LazyTypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
