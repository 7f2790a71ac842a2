package unnamed

import android.credentials.ClearCredentialStateException
import android.os.OutcomeReceiver
import androidx.credentials.exceptions.ClearCredentialUnknownException

/**
 * Every platform failure, whatever its kind, reaches the callback as the same unknown exception.
 * The original error is not passed on.
 */
class ClearCredentialReceiver(
    callback: ClearCredentialResultCallback
) : OutcomeReceiver<Void?, ClearCredentialStateException> {

    val callback: CredentialResultCallback = callback

    override fun onError(error: ClearCredentialStateException) {
        val exception = ClearCredentialUnknownException(
            null
        )
        (callback as ClearCredentialResultCallback).onError(
            exception
        )
    }

    override fun onResult(result: Void?) {
        (callback as ClearCredentialResultCallback).onResult(
            result
        )
    }
}
