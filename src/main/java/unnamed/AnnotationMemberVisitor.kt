/*
 * Holds the loader and a map from each member's signature to that member's collected annotations.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

/** Collects the annotations of a class's members, keyed by signature. */
class AnnotationMemberVisitor(val loader: AnnotationPartLoader) {
    val memberAnnotations = HashMap<MemberSignature, List<Any?>>()
}
