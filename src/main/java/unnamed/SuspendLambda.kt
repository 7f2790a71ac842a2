/*
 * A continuation that drives a state machine. Each resume feeds its result into invokeSuspend; a
 * finished step hands its value or exception on to completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A suspending lambda written as a state machine (the standard library keeps its own internal):
 * [invokeSuspend] runs one step, and the final result goes to [completion].
 */
abstract class SuspendLambda(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    /**
     * Without a completion the context is empty.
     */
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, continuation: Continuation<Any?>?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure reaches invokeSuspend wrapped in ResultChecks.Failure instead of thrown,
            // and the state machine rethrows it there.
            val value = invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.Failure(it) } ?: result.getOrNull())
            // A suspended step returns without resuming completion, and a later resumeWith
            // continues the machine.
            if (value === CoroutineState.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // With no completion the outcome, exceptions included, is dropped.
        completion?.resumeWith(outcome)
    }
}
