/*
 * Returns wall-clock milliseconds since the Unix epoch, which can jump when the clock changes.
 */
package unnamed

/** The current time, in milliseconds. */
class TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
