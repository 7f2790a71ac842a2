/*
 * Collects the annotation parts of one member, keyed by its signature, and stores them in the
 * owner's memberAnnotations map when flushed. findPart hands the shared parts list to
 * owner.loader.loadAnnotation, so each loaded part is added to it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.name.ClassId

abstract class ClassPartCollector(
    @JvmField val owner: AnnotationMemberVisitor,
    @JvmField val signature: MemberSignature,
) : AnnotationPartVisitor {
    @JvmField
    val parts: ArrayList<Any?> = ArrayList()

    final override fun flush() {
        // An empty list is never stored, so a member with no parts gets no map entry.
        if (!parts.isEmpty()) {
            owner.memberAnnotations.put(signature, parts)
        }
    }

    final override fun findPart(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        return owner.loader.loadAnnotation(classId, source, parts)
    }
}
