/*
 * Stateless singleton, so every use shares the same empty builder block.
 */
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Adds no elements to a descriptor. */
object DescriptorBuilderAction : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
