/*
 * Names a primitive array descriptor by adding Array to the element's serial name, so kotlin.Int
 * gives kotlin.IntArray.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveArrayType(primitive: SerialDescriptor) : ArrayLikeDescriptor(primitive) {
    override val arrayName: String = primitive.serialName + "Array"
}
