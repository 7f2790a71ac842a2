/*
 * Suspend block that, once launched in a coroutine, passes one attribution source and its optional
 * input event to the client's measurement manager.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Registers an attribution source (a click or a view). */
class RegisterSourceBlock(
    private val client: MeasurementClient,
    private val attributionSource: android.net.Uri,
    private val event: android.view.InputEvent?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Exceptions from registerSource propagate to the launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = client.measurementManager.registerSource(attributionSource, event)
}
