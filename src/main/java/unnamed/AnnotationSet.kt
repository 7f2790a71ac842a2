package unnamed

typealias AnnotationSet = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
