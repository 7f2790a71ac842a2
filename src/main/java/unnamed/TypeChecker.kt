package unnamed

typealias TypeChecker = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
