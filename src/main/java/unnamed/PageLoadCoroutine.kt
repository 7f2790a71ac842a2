/*
 * Runs a hand-written coroutine state machine that drains owner.pendingLoads while its scope stays
 * active. Each polled task's load receives this object as its continuation. If load suspends,
 * state 1 and the saved fields let the next invokeSuspend call re-enter the loop where it stopped.
 * Any failure, whether at the start, from a resumed result or thrown by a task, is caught and
 * logged, never rethrown. Each run that reaches the end logs "start" once and "end" once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PageLoadCoroutine(
    @JvmField val owner: PageLoader,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    lateinit var current: PageLoader

    @JvmField
    var state: Int = 0

    @JvmField
    var it: Any? = null

    /**
     * invoke never runs on this object directly; create makes a fresh copy, so each call has its
     * own state and fields.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2 as Continuation<Any?>) as PageLoadCoroutine).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val coroutine = PageLoadCoroutine(owner, completion)
        // it holds the CoroutineScope for the whole run and is read back on every re-entry.
        coroutine.it = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val coroutineScope: CoroutineScope
        val loader: PageLoader
        val resumed: Boolean
        when (state) {
            0 -> {
                // On first entry, a failed initial result is thrown before anything is logged.
                ResultChecks.throwOnFailure(result)
                coroutineScope = it as CoroutineScope
                LogTree.tag("PageLoader")
                LogTree.log("start")
                loader = owner
                resumed = false
            }

            // On resume, the loader and scope saved before suspending are restored.
            1 -> {
                loader = current
                coroutineScope = it as CoroutineScope
                resumed = true
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val outcome: Result<Unit> = try {
            if (resumed) {
                // A failed task result is thrown here and caught below. That ends the loop,
                // leaving the remaining tasks in the queue.
                ResultChecks.throwOnFailure(result)
            }
            // After a resume the loop only goes on while loads are still pending.
            if (!resumed || !loader.pendingLoads.isEmpty()) {
                do {
                    // Tasks are taken only while the scope is active; the loop ends once the scope
                    // is cancelled or pendingLoads is empty.
                    if (coroutineScope.isActive) {
                        val task = loader.pendingLoads.poll()
                        if (task != null) {
                            // These fields are saved before load is called, because once suspended
                            // is returned they are the only way the next call gets the scope and
                            // loader back.
                            it = coroutineScope
                            current = loader
                            state = 1
                            if (task.load(this) === suspended) return suspended
                        }
                    }
                } while (coroutineScope.isActive && !loader.pendingLoads.isEmpty())
            }
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
        // The caller always sees normal completion; errors appear only in the log.
        if (outcome.isFailure) {
            LogTree.log("error", outcome.exceptionOrNull())
        }
        LogTree.log("end")
        return Unit
    }
}
