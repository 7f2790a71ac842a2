/*
 * Lets only one job hold the gate at a time, chosen by priority. A caller passes its job to
 * tryAcquire and hands the same job to releaseJob when done. A Mutex guards activeJob and
 * activePriority, so these checks and updates never interleave.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleRunnerGate(
    private val singleRunner: SingleRunner,
    private val preemptive: Boolean
) {
    private val mutex = Mutex()
    private var activePriority = 0
    private var activeJob: Job? = null

    suspend fun tryAcquire(priority: Int, job: Job): Boolean {
        mutex.withLock {
            val previousJob = activeJob
            if (previousJob != null && previousJob.isActive) {
                // A running job keeps the gate unless the new priority is higher, or equal with
                // preemptive set; with active priority 2, a request at 2 fails when preemptive is
                // false and replaces it when true.
                if (
                    !(activePriority < priority
                    || activePriority == priority && preemptive)
                ) {
                    return false
                }
            }

            // any previous job is cancelled and awaited before the new one takes over
            if (previousJob != null) {
                previousJob.cancel(JobCancellationHandler(singleRunner))
                // join runs while the mutex is held, so other callers wait until the cancelled job
                // has fully finished.
                previousJob.join()
            }

            activeJob = job
            activePriority = priority
            return true
        }
    }

    suspend fun releaseJob(job: Job) {
        mutex.withLock {
            // Identity check, so a job that was already replaced cannot clear its successor;
            // activePriority is left as is, since it is only read while a job is active.
            if (job === activeJob) {
                activeJob = null
            }
        }
    }
}
