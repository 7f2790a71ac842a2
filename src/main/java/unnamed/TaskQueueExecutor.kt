/*
 * Declares the hook that starts the next task after one finishes.
 */
package unnamed

/** A serial executor that runs its next queued task once one finishes (WorkManager's, which runs them). */
interface TaskQueueExecutor {
    fun scheduleNext()
}
