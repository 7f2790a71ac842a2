package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

/**
 * The type is not stored. It is computed from the module on every getType call.
 */
open class ComputedTypeConstant(value: List<ConstantValue<Any>>, private val computeType: (SourceModule) -> KotlinType)
    : ConstantValue<List<ConstantValue<Any>>>(value) {

    /**
     * Final, so subclasses can change the type only through computeType. The computed type is
     * returned as it is.
     */
    final override fun getType( module: SourceModule): KotlinType {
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
