/*
 * Exposes a single Executor, queryExecutor, for database work.
 */
package unnamed

import java.util.concurrent.Executor

/** A database that keeps bookmarks, and the executor its updates run on. */
interface BookmarkDatabase {
    val queryExecutor: Executor
}
