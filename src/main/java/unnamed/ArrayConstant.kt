package unnamed

typealias ArrayConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
