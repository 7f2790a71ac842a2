/*
 * Subclasses implement runTask; queue refers to the WorkQueue that holds the task and is null
 * until set.
 */
package unnamed

/** A task of a [WorkQueue] (OkHttp keeps its task internals internal); [runTask] gives the next delay or -1. */
abstract class QueueTask(val name: String, val cancelable: Boolean) {
    var queue: WorkQueue? = null

    abstract fun runTask(): Long
}
