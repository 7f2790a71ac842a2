package unnamed

typealias ByteConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
