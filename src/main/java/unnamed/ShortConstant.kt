package unnamed

typealias ShortConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
