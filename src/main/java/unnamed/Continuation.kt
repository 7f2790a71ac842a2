package unnamed

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
