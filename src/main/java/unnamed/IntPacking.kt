/*
 * Packs two Ints into one Long; masking keeps a negative y from overwriting x.
 */
package unnamed

object IntPacking {
    /** x in the high 32 bits, y in the low. */
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}
