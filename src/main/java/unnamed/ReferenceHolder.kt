/*
 * Thread-safe holder of one value; the AtomicReference starts out null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** Holds the latest value a flow emitted. */
class ReferenceHolder {
    val current = AtomicReference<Any>()
}
