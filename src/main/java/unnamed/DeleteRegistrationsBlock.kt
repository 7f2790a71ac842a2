/*
 * A suspend block that forwards one deletion request to the client's measurement manager whenever
 * a coroutine runs it.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes the registrations that match the request. */
class DeleteRegistrationsBlock(
    private val client: MeasurementClient,
    private val request: DeletionRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * An exception from the deletion reaches the coroutine that runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = client.measurementManager.deleteRegistrations(request)
}
