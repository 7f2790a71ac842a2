/*
 * Suspend block that passes one web trigger registration request to the client's measurement
 * manager when launched in a coroutine.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Registers triggers of the web. */
class RegisterWebTriggerBlock(
    private val client: MeasurementClient,
    private val request: WebTriggerRegistrationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Failures of registerWebTrigger propagate to the launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = client.measurementManager.registerWebTrigger(request)
}
