/*
 * A constant value whose type is that of the annotation it holds. getType casts the stored value
 * back to AnnotationDescriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeOfValue : ConstantValue<Any> {
    constructor(value: AnnotationDescriptor) : super(value)

    constructor(value: Any) : super(value)

    override fun getType(module: ModuleDescriptor): KotlinType = (value as AnnotationDescriptor).type
}
