package unnamed

abstract class ClassPartCollector(
    @JvmField val owner: AnnotationMemberVisitor,
    @JvmField val signature: SignatureKey,
) : AnnotationPartVisitor {
    @JvmField
    val parts: ArrayList<Any?> = ArrayList()

    /**
     * Parts are stored under signature only when at least one was collected.
     */
    final override fun flush() {
        if (!parts.isEmpty()) {
            owner.memberAnnotations.put(signature, parts)
        }
    }

    final override fun findPart(classId: ClassId, source: AnnotationSource): PartArgumentVisitor? {
        return owner.loader.loadAnnotation(classId, source, parts)
    }
}
