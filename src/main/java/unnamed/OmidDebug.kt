/*
 * A single mutable flag shared by all callers, false until it is set.
 */
package unnamed

/** Whether the Open Measurement SDK logs in debug mode. */
object OmidDebug {
    var enabled = false
}
