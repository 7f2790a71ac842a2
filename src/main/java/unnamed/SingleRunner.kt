/*
 * Creates its gate at construction, passing itself and the equal-priority cancel flag, which
 * defaults to true.
 */
package unnamed

/** Runs one block at a time, cancelling a lower-priority one (paging keeps it internal). */
class SingleRunner(cancelPreviousInEqualPriority: Boolean = true) {
    val holder = SingleRunnerGate(this, cancelPreviousInEqualPriority)
}
