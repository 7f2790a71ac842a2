package unnamed

typealias CharConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
