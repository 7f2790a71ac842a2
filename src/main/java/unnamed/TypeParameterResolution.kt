package unnamed

typealias TypeParameterResolution = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
