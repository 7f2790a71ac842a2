/*
 * A single-method load step in continuation-passing form, so a runner can call it and resume it
 * later.
 */
package unnamed

import kotlin.coroutines.Continuation

/** One page load, as a suspending step: returns CoroutineState.COROUTINE_SUSPENDED while it waits. */
fun interface PageLoadTask {
    fun load(continuation: Continuation<Any?>): Any?
}
