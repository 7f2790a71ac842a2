package unnamed

/** The parts that deserialization shares; here the annotation loader. */
class DeserializationComponents(val annotationLoader: AnnotationLoaderRef)
