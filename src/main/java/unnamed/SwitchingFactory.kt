/*
 * Creates WorkManager workers by a fixed index and wires each to dependencies from the provider's
 * component.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.telsanex.bliss.account.pmc.worker.ApplyLocalBookmarkStateWorker
import com.telsanex.bliss.account.pmc.worker.ResetLocalBookmarks
import com.telsanex.bliss.account.pmc.worker.SyncBookmarkWorker
import com.telsanex.reader.tracking.sync.worker.UserTrackingWorker

/** Builds the worker of [index] (0 apply, 1 reset, 2 sync bookmarks, 3 send tracking) with its parts. */
class SwitchingFactory(private val provider: SwitchingProvider, private val index: Int) {
    fun create(context: Context, params: WorkerParameters): ListenableWorker {
        // The component is read again on every create call.
        val component = provider.component
        // An index outside 0 to 3, such as 4, throws an AssertionError carrying that index.
        return when (index) {
            // Each bookmark worker gets a bookmark sync requested from createBookmarkSync on every
            // call.
            0 -> ApplyLocalBookmarkStateWorker(context, params, AppComponent.createBookmarkSync(component))
            1 -> ResetLocalBookmarks(context, params, AppComponent.createBookmarkSync(component))
            2 -> SyncBookmarkWorker(context, params, AppComponent.createBookmarkSync(component))
            // The tracking sender is cast, so a binding of another type throws ClassCastException.
            3 -> UserTrackingWorker(context, params, component.readerTrackingSender.get() as ReaderTrackingSender)
            else -> throw AssertionError(index)
        }
    }
}
