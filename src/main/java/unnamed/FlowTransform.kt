package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A transform that emits to the downstream collector for each upstream value. */
typealias FlowTransform = suspend FlowCollector<Any?>.(Any?) -> Unit
