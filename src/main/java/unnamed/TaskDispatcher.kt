/*
 * Keeps ready tasks in a deque that workers take from the front, in the order they were added.
 * runTask runs a task once and puts it back on its own queue when the result is zero or more.
 */
package unnamed

import java.util.logging.Logger

/** Hands queued tasks to workers (OkHttp's task runner, internal there). */
class TaskDispatcher(val backend: TaskBackend) {
    val readyTasks = ArrayDeque<QueueTask>()

    /** The next task to run, or null when none is left; callers hold this dispatcher's monitor. */
    fun awaitTaskToRun(): QueueTask? = readyTasks.removeFirstOrNull()

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskDispatcher::class.java.name)

        /** Runs [task] once and queues it again when it asks for a repeat. */
        @JvmStatic
        fun runTask(dispatcher: TaskDispatcher, task: QueueTask) {
            // A negative result means the task does not run again.
            val delay = task.runTask()
            // A task with a null queue is not scheduled again, whatever its result.
            if (delay >= 0) task.queue?.schedule(task)
        }
    }
}
