package unnamed

typealias ResumableContinuation<T> = kotlin.coroutines.Continuation<T>
