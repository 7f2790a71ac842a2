package unnamed

typealias TypeParamLookup = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
