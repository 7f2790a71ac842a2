/*
 * A unique object, compared by identity, that marks a slot as empty.
 */
package unnamed

object SlotMarkers {
    /** What an empty slot holds. */
    @JvmField
    val empty = Any()
}
