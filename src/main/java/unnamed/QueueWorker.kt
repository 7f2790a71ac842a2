/*
 * A worker loop that takes tasks from a TaskDispatcher while holding its monitor and runs them one
 * at a time. When FINE logging is on, it logs each task's start, and then its finish or failure
 * with the elapsed time. It returns when awaitTaskToRun yields null.
 */
package unnamed

import java.util.logging.Level

/** Runs tasks taken from a [TaskDispatcher] until none are left. */
class QueueWorker(
    val queue: TaskDispatcher,
) : Runnable {
    override fun run() {
        while (true) {
            val task: QueueTask = synchronized(queue) {
                queue.awaitTaskToRun()
            } ?: return
            // A task handed out must have a queue; a null queue throws NullPointerException.
            val taskQueue: WorkQueue = task.queue!!

            // Checked once per task, so the start time and both messages agree on whether logging
            // is on.
            val loggable = TaskDispatcher.logger.isLoggable(Level.FINE)
            val startNanos: Long
            if (loggable) {
                startNanos = System.nanoTime()
                Coroutines.log(task, taskQueue, "starting")
            } else {
                startNanos = -1L
            }

            try {
                try {
                    TaskDispatcher.runTask(queue, task)
                } catch (thrown: Throwable) {
                    // Let another worker continue with the remaining tasks before propagating.
                    queue.backend.executor.execute(this)
                    // After resubmitting, the error still escapes, which ends this thread's loop.
                    throw thrown
                }
            } catch (thrown: Throwable) {
                // A failure is logged with its duration and then rethrown, so run exits.
                if (loggable) {
                    Coroutines.log(
                        task,
                        taskQueue,
                        "failed a run in ${Coroutines.formatDuration(System.nanoTime() - startNanos)}",
                    )
                }
                throw thrown
            }

            if (loggable) {
                Coroutines.log(
                    task,
                    taskQueue,
                    "finished run in ${Coroutines.formatDuration(System.nanoTime() - startNanos)}",
                )
            }
        }
    }
}
