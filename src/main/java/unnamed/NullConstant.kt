package unnamed

typealias NullConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.NullValue
