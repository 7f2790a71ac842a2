/*
 * Wraps kotlin-reflect's built-in type checks as extension functions. A caller can ask whether a
 * type admits null, whether it is a named built-in class, and which primitive an array class
 * holds.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

// kotlin-reflect's checks of built-in types, as extension calls.

/** True when the type admits null. */
fun KotlinType.isNullable(): Boolean = TypeUtils.isNullableType(this)

/** True when the type is the built-in class named [name]. */
fun KotlinType.isBuiltinType(name: Name): Boolean {
    // A type whose constructor has no classifier behind it can never be a built-in.
    val descriptor = constructor.declarationDescriptor ?: return false
    // Both tests are needed: a class declared outside the built-ins with the same short name
    // matches by name alone.
    return KotlinBuiltIns.isBuiltIn(descriptor) && descriptor.name == name
}

/** The primitive type whose array class this is, or null. */
fun ClassifierDescriptor.getPrimitiveType(): PrimitiveType? = KotlinBuiltIns.getPrimitiveArrayType(this)
