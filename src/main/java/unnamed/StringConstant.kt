package unnamed

typealias StringConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
