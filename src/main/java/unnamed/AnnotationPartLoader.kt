/*
 * Declares the single hook that turns an annotation's class id and source into an argument
 * visitor, adding the loaded annotation to the caller's list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Loads one annotation into [result], or gives null to skip it. */
interface AnnotationPartLoader {
    fun loadAnnotation(classId: ClassId, source: SourceElement, result: MutableList<Any?>): KotlinJvmBinaryClass.AnnotationArgumentVisitor?
}
