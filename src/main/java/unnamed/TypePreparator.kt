package unnamed

typealias TypePreparator = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
