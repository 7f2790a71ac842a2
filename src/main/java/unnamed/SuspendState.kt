package unnamed

typealias SuspendState = CoroutineState
