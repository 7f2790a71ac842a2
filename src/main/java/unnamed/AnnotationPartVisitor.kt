/*
 * Declares the per-member visiting contract: findPart is called for each annotation found, then
 * flush once when the member's annotations are done.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Visits the annotations of one member: each found one, then the end. */
interface AnnotationPartVisitor {
    fun flush()

    fun findPart(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor?
}
