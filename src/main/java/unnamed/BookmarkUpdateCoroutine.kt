/*
 * Coroutine body that builds a BookmarkUpdateTask from the syncer's store, the id flag and the
 * content list, then hands it to the bookmark database's query executor.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BookmarkUpdateCoroutine(
    private val syncer: BookmarkSyncer,
    private val id: Boolean,
    private val content: List<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return BookmarkUpdateCoroutine(syncer, id, content, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Creates a fresh instance bound to the given continuation and runs its body at once.
        return (create(p1, p2 as Continuation<Any?>) as BookmarkUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows a failed resume result before any work is scheduled.
        ResultChecks.throwOnFailure(result)
        val store = syncer.store
        DatabaseUtils.execute((store.database as BookmarkDatabase).queryExecutor, BookmarkUpdateTask(store, id, content))
        return Unit
    }
}
