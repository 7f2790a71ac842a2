/*
 * Invoking it ignores the given scope and runs the transform with the downstream collector as
 * receiver and the value as argument, suspending until the transform finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Runs the transform for one value into the downstream collector, as a launched child. */
class EmitBlock(
    private val transform: FlowTransform,
    private val downstream: FlowCollector<Any?>,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transform(downstream, value)
    }
}
