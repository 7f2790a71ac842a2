/*
 * Suspends on the client's measurement manager for the API status, returns it as an Int and
 * ignores the continuation argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads whether the measurement API is enabled. */
class MeasurementStatusBlock(
    private val client: MeasurementClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = client.measurementManager.getMeasurementApiStatus()
}
