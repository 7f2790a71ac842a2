package unnamed

typealias JavaTypeParam = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
