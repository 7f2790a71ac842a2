/*
 * Interface giving access to a tracker's settings object.
 */
package unnamed

/** A tracker the hit commands go to; consent turns it on and off through [settings]. */
interface StatusTracker {
    val settings: TrackerSettings
}
