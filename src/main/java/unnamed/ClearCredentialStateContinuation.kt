/*
 * Suspends until the best available credential provider finishes clearing the credential state,
 * turning the provider's callback API into a coroutine. Cancelling the coroutine cancels the
 * provider request through a CancellationSignal. When no provider is present, the callback
 * receives a configuration error instead of any request being made.
 */
package unnamed

import android.os.CancellationSignal

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ClearCredentialStateContinuation(val owner: CredentialSignOut) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = owner.credentialManager.value as CredentialManagerApi
        val request = ClearCredentialStateRequest()
        val client = manager as CredentialManagerClient
        suspendCancellableCoroutine<Any?> { continuation ->
            val signal = CancellationSignal()
            // This is registered before the provider is called, so a cancellation at any point
            // after this line reaches the signal.
            continuation.invokeOnCancellation { signal.cancel() }
            val callback = ClearStateCallback(continuation, 0)
            val executor = CredentialExecutor(3)
            val provider = CredentialProviders.bestAvailableProvider(client.context)
            if (provider == null) {
                callback.onError(
                    ClearCredentialProviderConfigurationException(
                        "clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                    )
                )
            } else {
                provider.onClearCredential(request, signal, executor, callback)
            }
        }
    }
}
