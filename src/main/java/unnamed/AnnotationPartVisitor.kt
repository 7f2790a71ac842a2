package unnamed

/** Visits the annotations of one member: each found one, then the end. */
interface AnnotationPartVisitor {
    fun flush()

    fun findPart(classId: ClassId, source: AnnotationSource): PartArgumentVisitor?
}
