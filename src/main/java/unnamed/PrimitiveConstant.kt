/*
 * A compiler constant whose Kotlin type comes from its runtime value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** A Float, Double or Boolean constant, typed by its value. */
class PrimitiveConstant(value: Any) : ConstantValue<Any>(value) {
    /**
     * Float and Double map to their built-in types; any other value is typed Boolean, so true
     * gives Boolean.
     */
    override fun getType(module: ModuleDescriptor): KotlinType = when (value) {
        is Float -> module.builtIns.floatType
        is Double -> module.builtIns.doubleType
        else -> module.builtIns.booleanType
    }

    /**
     * Shows the bare value, for example 1.5.
     */
    override fun toString(): String = value.toString()
}
