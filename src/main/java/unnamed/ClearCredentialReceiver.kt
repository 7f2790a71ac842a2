/*
 * Adapts the platform OutcomeReceiver for clearing credential state to an androidx
 * CredentialManagerCallback. Results pass straight through to the callback, while errors are
 * converted before they are forwarded.
 */
package unnamed

import android.credentials.ClearCredentialStateException
import android.os.OutcomeReceiver
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.ClearCredentialUnknownException

class ClearCredentialReceiver(
    callback: CredentialManagerCallback<Void?, ClearCredentialException>
) : OutcomeReceiver<Void?, ClearCredentialStateException> {

    val callback: CredentialManagerCallback<*, *> = callback

    override fun onError(error: ClearCredentialStateException) {
        // Every platform error becomes a ClearCredentialUnknownException with a null message, so
        // the original exception's type and message are not carried over.
        val exception = ClearCredentialUnknownException(
            null
        )
        (callback as CredentialManagerCallback<Void?, ClearCredentialException>).onError(
            exception
        )
    }

    override fun onResult(result: Void?) {
        (callback as CredentialManagerCallback<Void?, ClearCredentialException>).onResult(
            result
        )
    }
}
