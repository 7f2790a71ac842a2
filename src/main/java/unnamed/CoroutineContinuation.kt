package unnamed

typealias CoroutineContinuation = Continuation<Any?>
