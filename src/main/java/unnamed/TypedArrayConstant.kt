package unnamed

typealias TypedArrayConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
