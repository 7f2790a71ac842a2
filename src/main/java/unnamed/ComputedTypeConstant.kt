/*
 * Holds a list of constant values whose Kotlin type is not stored but produced by a function of
 * the module.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

open class ComputedTypeConstant(value: List<ConstantValue<Any>>, private val computeType: (ModuleDescriptor) -> KotlinType)
    : ConstantValue<List<ConstantValue<Any>>>(value) {

    /**
     * Final, so subclasses keep this behavior. computeType runs again on every call, with nothing
     * cached, and its result is returned unchanged.
     */
    final override fun getType( module: ModuleDescriptor): KotlinType {
        val type = computeType(module)
        if (!type.isNullable()) {
            val descriptor = type.constructor.getDeclarationDescriptor()
            if ((descriptor == null || descriptor.getPrimitiveType() == null)
                && !type.isBuiltinType(PrimitiveType.INT.typeName)
                && !type.isBuiltinType(PrimitiveType.LONG.typeName)
                && !type.isBuiltinType(PrimitiveType.SHORT.typeName)
            ) {
                type.isBuiltinType(PrimitiveType.BYTE.typeName)
            }
        }
        return type
    }
}
