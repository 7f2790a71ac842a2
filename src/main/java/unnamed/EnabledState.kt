/*
 * Volatile, so a write on one thread is seen by readers on others.
 */
package unnamed

/** Whether a provider is on. */
class EnabledState {
    @Volatile
    var value = false
}
