package unnamed

/** Collects the annotations of a class's members, keyed by signature. */
class AnnotationMemberVisitor(val loader: AnnotationPartLoader) {
    val memberAnnotations = HashMap<SignatureKey, List<Any?>>()
}
