/*
 * Forwards each upstream value: it records the value in ref.job, then calls transform with the
 * downstream collector and the value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Collects upstream values: keeps the latest in [ref] and runs the transform into [collector]. */
class CollectScope(
    private val ref: JobRef,
    private val transform: Function3<*, *, *, *>,
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Stored before the transform runs, so the newest value is visible even while the
        // transform is suspended.
        ref.job = value
        // Passes emit's own continuation. If transform returns COROUTINE_SUSPENDED, emit waits
        // until transform resumes it.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            (transform as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(collector, value, cont)
        }
    }
}
