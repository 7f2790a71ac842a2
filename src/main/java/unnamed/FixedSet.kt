/*
 * For tableSizeFor(3): 3*2-1 is 5, its highest bit is 4, and doubling gives 8; tableSizeFor(0)
 * gives 2.
 */
package unnamed

object FixedSet {
    /** The power of two a hash table needs to hold [expectedSize] entries at most half full. */
    @JvmStatic
    fun tableSizeFor(expectedSize: Int): Int = Integer.highestOneBit(maxOf(expectedSize, 1) * 2 - 1) * 2
}
