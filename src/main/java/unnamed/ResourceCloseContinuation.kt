package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the owner's work while the owner's resource is held open.
 */
class ResourceCloseContinuation(val owner: ResourceWorker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The resource is closed afterwards, also when the work fails.
        owner.resource.use {
            ResourceWorker.runWith(owner, scope)
        }
    }
}
