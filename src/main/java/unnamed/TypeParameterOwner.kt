package unnamed

typealias TypeParameterOwner = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
