/*
 * Descriptor-building callback: invoking it on a class descriptor builder declares one element,
 * the "type" discriminator, encoded with String's descriptor.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Describes a sealed class: the "type" discriminator, then the "value" of that subclass. */
class SealedElementsBuilder(val serializer: SealedSerializer, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
    }
}
