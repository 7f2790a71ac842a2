/*
 * Turns a clear-credential callback into the result of a suspended call. Success resumes the
 * coroutine with the Void result, and failure resumes it with the ClearCredentialException.
 */
package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Ends a credential request's suspended call with its outcome; [kind] tells the request. */
class ClearStateCallback(
    private val continuation: CancellableContinuation<Any?>,
    val kind: Int,
) : CredentialManagerCallback<Void?, ClearCredentialException> {
    override fun onResult(result: Void?) {
        // Skipped once the continuation is cancelled or completed, because resuming it a second
        // time throws IllegalStateException.
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onError(e: ClearCredentialException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
