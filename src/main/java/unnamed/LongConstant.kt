package unnamed

typealias LongConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
