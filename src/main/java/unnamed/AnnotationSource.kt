package unnamed

typealias AnnotationSource = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
