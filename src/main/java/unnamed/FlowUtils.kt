/*
 * Static wrappers around kotlinx.coroutines flow operators; mapFlow takes the transform before the
 * flow. emitAll starts collection directly on the caller's continuation, and returns
 * COROUTINE_SUSPENDED when the collection suspends, or Unit once it has completed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/** Static forms of kotlinx.coroutines' flow operators. */
object FlowUtils {
    @JvmStatic
    fun mapFlow(transform: suspend (Any?) -> Any?, flow: Flow<Any?>): Flow<Any?> = flow.map(transform)

    @JvmStatic
    fun flowOf(value: Any?): Flow<Any?> = kotlinx.coroutines.flow.flowOf(value)

    /** Emits all of [flow] into [collector]: Unit, or the suspended marker. */
    @JvmStatic
    fun emitAll(continuation: Continuation<Any?>, flow: Flow<Any?>, collector: FlowCollector<Any?>): Any? =
        suspend { collector.emitAll(flow) }.startCoroutineUninterceptedOrReturn(continuation)
}
