/*
 * Implementations get the type's metadata proto, the flexible id and both bounds, and return one
 * combined type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** Builds a flexible type from its two bounds while reading Kotlin metadata. */
interface FlexibleTypeFactory {
  fun deserializeFlexibleType(
    proto: ProtoBuf.Type,
    flexibleId: String,
    lowerBound: SimpleType,
    upperBound: SimpleType,
  ): KotlinType
}
