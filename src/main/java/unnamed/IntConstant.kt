package unnamed

typealias IntConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
