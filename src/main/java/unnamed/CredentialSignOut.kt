package unnamed

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException

/** Clears the credential state that Credential Manager keeps for the app. */
class CredentialSignOut(context: Context) {
    val credentialManager: Lazy<CredentialManager> = lazy { CredentialManager.create(context) }

    /** With no credential provider on the device there is nothing to clear. */
    suspend fun clear() {
        try {
            credentialManager.value.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: ClearCredentialException) {
            Logger.d("credential state: ${e.message}")
        }
    }
}
