/*
 * Exposes the reading's time and nothing else.
 */
package unnamed

/** A clock reading: the time at which it was taken. */
interface LocationFix {
    val time: Long
}
