/*
 * Enqueues one unique WorkManager job named ApplyLocalBookmarkState.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.telsanex.bliss.account.pmc.worker.ApplyLocalBookmarkStateWorker

/**
 * Queues the bookmark Apply worker after a favourite change: it sends the changes waiting in
 * feed.db to the account. The app's WorkManager builds it through the component's worker factory.
 */
object BookmarkApplyQueue {
    fun enqueue(context: Context) {
        // APPEND_OR_REPLACE chains a new request after a running one, so changes apply in order;
        // if the earlier request failed or was cancelled, the chain is replaced rather than left
        // blocked.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "ApplyLocalBookmarkState", ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.from(ApplyLocalBookmarkStateWorker::class.java),
        )
    }
}
