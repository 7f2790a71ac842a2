package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

typealias FlowEmitter = FlowCollector<Any?>

/** [FlowCollector.emit] called from a state machine: the value, or the suspended marker. */
fun FlowEmitter.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)
