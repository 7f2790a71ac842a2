package unnamed

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
