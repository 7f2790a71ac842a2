/*
 * Exposes the OBJECT structure kind of kotlinx.serialization as a static field.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object StructureKinds {
    @JvmField
    val OBJECT: SerialKind = StructureKind.OBJECT
}
