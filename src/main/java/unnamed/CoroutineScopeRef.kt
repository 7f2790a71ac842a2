package unnamed

typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
