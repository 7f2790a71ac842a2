package unnamed

typealias AnnotationLoaderRef = kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader<*>
