package unnamed

/** Runs the request, catching its failure. */
suspend fun fetchResult(request: LoadRequest): Result<Any?> = runCatching { request.load() }
