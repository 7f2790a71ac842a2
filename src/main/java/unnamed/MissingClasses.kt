package unnamed

typealias MissingClasses = kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
