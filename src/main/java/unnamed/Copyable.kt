package unnamed

/** Gives an independent copy of itself. */
interface Copyable {
    fun copy(): Copyable
}
