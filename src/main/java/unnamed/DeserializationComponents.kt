package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader

/** The parts that deserialization shares; here the annotation loader. */
class DeserializationComponents(val annotationLoader: AnnotationLoader<*>)
