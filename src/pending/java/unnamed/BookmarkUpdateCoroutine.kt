package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

/**
 * Hands a bookmark update for the given content to the bookmark database's query executor.
 */
class BookmarkUpdateCoroutine(
    private val syncer: BookmarkSyncer,
    private val id: Boolean,
    private val content: List<*>,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BookmarkUpdateCoroutine(syncer, id, content, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as BookmarkUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val store = syncer.store
        // The update is passed to the database's query executor rather than run on the coroutine's
        // own thread.
        DatabaseUtils.execute((store.database as BookmarkDatabase).queryExecutor, BookmarkUpdateTask(store, id, content))
        return Unit
    }
}
