/*
 * Static entry point from Java for handing database work to an executor.
 */
package unnamed

import java.util.concurrent.Executor

object DatabaseUtils {
    /** Runs [task] on the database's [executor], not on the caller's thread. */
    @JvmStatic
    fun execute(executor: Executor, task: Runnable) = executor.execute(task)
}
