/*
 * Its invoke adds no elements, so a descriptor built with it has none.
 */
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Describes an object: it has no elements. */
class EnumElementsBuilder(val kind: Int, val serializer: EnumTypeSerializer) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
