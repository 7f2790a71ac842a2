/*
 * Suspend block that passes one web source registration request to the client's measurement
 * manager when launched in a coroutine.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Registers attribution sources of the web. */
class RegisterWebSourceBlock(
    private val client: MeasurementClient,
    private val request: WebSourceRegistrationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Failures of registerWebSource propagate to the launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = client.measurementManager.registerWebSource(request)
}
