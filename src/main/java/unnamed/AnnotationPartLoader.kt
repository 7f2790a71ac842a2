package unnamed

/** Loads one annotation into [result], or gives null to skip it. */
interface AnnotationPartLoader {
    fun loadAnnotation(classId: ClassId, source: AnnotationSource, result: MutableList<Any?>): PartArgumentVisitor?
}
