package unnamed

typealias OverridingChecker = kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
