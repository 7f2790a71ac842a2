/*
 * A status tracker that also says whether page hits are sent.
 */
package unnamed

/** A tracker that counts page hits with the audience counter. */
interface WysistatTracker : StatusTracker {
    val sendPageHits: Boolean
}
