/*
 * Holds one shared flag, false at first, that threads can set atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** The instrumentation feature that sorts its reports under [CrashGuard]. */
object MonitoredFeature {
    @JvmField
    val initialized = AtomicBoolean(false)
}
