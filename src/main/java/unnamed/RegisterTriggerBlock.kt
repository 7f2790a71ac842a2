/*
 * Suspend block that registers one conversion trigger URI through the client's measurement manager
 * when launched.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Registers a trigger (a conversion). */
class RegisterTriggerBlock(
    private val client: MeasurementClient,
    private val trigger: android.net.Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Failures of registerTrigger propagate to the launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = client.measurementManager.registerTrigger(trigger)
}
