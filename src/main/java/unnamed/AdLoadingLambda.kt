package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that returns the result of the host's loader.
 */
class AdLoadingLambda(val host: LoaderHost) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused; the result is whatever the loader returns, null included.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = host.loader.load()
}
