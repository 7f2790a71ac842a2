/*
 * Tags each scheduled task with this queue, adds it to the dispatcher's ready list, and then
 * submits one worker for each task.
 */
package unnamed

/** A named queue of tasks that a [TaskDispatcher] runs. */
class WorkQueue(val dispatcher: TaskDispatcher, val name: String) {
    /** Queues [task] to run now. */
    fun schedule(task: QueueTask) {
        task.queue = this
        // The dispatcher object itself is the lock that guards readyTasks.
        synchronized(dispatcher) { dispatcher.readyTasks.add(task) }
        dispatcher.backend.executor.execute(QueueWorker(dispatcher))
    }
}
