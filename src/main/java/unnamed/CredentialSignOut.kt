/*
 * clear runs a clear-state step in a child coroutine scope and logs a clear-credential failure
 * instead of rethrowing it. The client is built lazily from the construction context.
 */
package unnamed

import android.content.Context
import androidx.credentials.exceptions.ClearCredentialException
import kotlinx.coroutines.coroutineScope

/** Clears the credential state that Credential Manager keeps for the app. */
class CredentialSignOut(context: Context) {
    /**
     * Lazy, so no client exists until something first reads it.
     */
    val credentialManager: Lazy<CredentialManagerApi> = lazy { CredentialManagerClient(context) }

    /** With no credential provider on the device there is nothing to clear. */
    suspend fun clear() {
        try {
            // coroutineScope returns only after the step and any children it starts have finished.
            coroutineScope { ClearCredentialStateContinuation(this@CredentialSignOut)(this) }
        } catch (e: ClearCredentialException) {
            // Only ClearCredentialException is caught; any other exception goes on to the caller.
            Logger.d("credential state: ${e.message}")
        }
    }
}
