/*
 * Holds one process-wide atomic flag, so threads read and flip scheduled without locking.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Compose's global snapshot manager (internal there): whether an apply is already scheduled. */
object ApplyNotificationScheduler {
    @JvmField
    val scheduled = AtomicBoolean(false)
}
