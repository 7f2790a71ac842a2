/*
 * Base of list-like descriptors: one element descriptor plus the name each subclass supplies.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's descriptor of list-like types (internal there). */
abstract class ArrayLikeDescriptor(val elementDescriptor: SerialDescriptor) {
    abstract val arrayName: String
}
