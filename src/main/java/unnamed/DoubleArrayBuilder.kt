/*
 * Callers write at position in buffer after ensureCapacity has made room; build copies out the
 * used part.
 */
package unnamed

/** Grows a DoubleArray while it is decoded (kotlinx.serialization keeps it internal). */
class DoubleArrayBuilder {
    var buffer: DoubleArray = DoubleArray(0)
    var position: Int = 0

    /** Makes room for [requiredCapacity] elements, at least doubling the buffer. */
    fun ensureCapacity(requiredCapacity: Int = position + 1) {
        if (buffer.size < requiredCapacity) {
            // A 3-slot buffer that needs 4 grows to 6; an empty buffer grows to exactly the size
            // needed.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    /**
     * Returns a copy, so later writes to buffer leave the built array unchanged.
     */
    fun build(): DoubleArray = buffer.copyOf(position)
}
