package unnamed

/**
 * Suspending block that returns the result of the host's loader.
 */
class AdLoadingLambda(val host: LoaderHost) : suspend (TaskScope) -> Any? {
    /**
     * The scope is unused; the result is whatever the loader returns, null included.
     */
    override suspend fun invoke(scope: TaskScope): Any? = host.loader.load()
}
