/*
 * A static field for Java callers, holding the serial kind they share.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind

object DescriptorKinds {
    /** JSON primitives are described as strings. */
    @JvmField
    val primitive: SerialKind = PrimitiveKind.STRING
}
