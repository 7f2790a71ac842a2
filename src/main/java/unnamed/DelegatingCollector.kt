package unnamed

typealias DelegatingCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
