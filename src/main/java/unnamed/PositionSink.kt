/*
 * A single-method receiver for two floats, usable as a lambda.
 */
package unnamed

/** Receives a computed pair of positions. */
fun interface PositionSink {
    fun set(first: Float, second: Float)
}
