/*
 * Bridges a coroutine Deferred to a ListenableFuture that settles when the Deferred completes.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

object FutureAdapters {
    /** A future that completes, fails or is cancelled as [deferred] does. */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> toListenableResult(deferred: Deferred<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            deferred.invokeOnCompletion { e ->
                when (e) {
                    // A null cause means normal completion, so getCompleted returns the value
                    // without throwing. A cancellation maps to setCancelled, and any other failure
                    // maps to setException with the same cause.
                    null -> completer.set(deferred.getCompleted())
                    is CancellationException -> completer.setCancelled()
                    else -> completer.setException(e)
                }
            }
            "Deferred.asListenableFuture"
        }
}
