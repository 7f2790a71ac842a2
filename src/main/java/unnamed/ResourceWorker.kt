/*
 * Base for suspend work tied to a Closeable; the static runWith only calls work and does not close
 * the resource.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

/** Work that runs while [resource] is held open. */
abstract class ResourceWorker(val resource: Closeable) {
    abstract suspend fun work(scope: CoroutineScope)

    companion object {
        @JvmStatic
        suspend fun runWith(owner: ResourceWorker, scope: CoroutineScope) = owner.work(scope)
    }
}
