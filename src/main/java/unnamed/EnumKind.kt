/*
 * Exposes SerialKind.ENUM as a static field for callers.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialKind

object EnumKind {
    @JvmField
    val INSTANCE: SerialKind = SerialKind.ENUM
}
