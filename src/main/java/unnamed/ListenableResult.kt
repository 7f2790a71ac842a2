package unnamed

typealias ListenableResult<T> = com.google.common.util.concurrent.ListenableFuture<T>
