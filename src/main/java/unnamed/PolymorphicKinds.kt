/*
 * Exposes kotlinx.serialization's SEALED kind as a plain SerialKind field for Java.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/**
 * The opt-in is required because PolymorphicKind is experimental API.
 */
@OptIn(ExperimentalSerializationApi::class)
object PolymorphicKinds {
    @JvmField
    val SEALED: SerialKind = PolymorphicKind.SEALED
}
