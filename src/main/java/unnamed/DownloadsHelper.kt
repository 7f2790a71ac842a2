/*
 * Launches each deletion in its own coroutine on the main dispatcher under a supervisor job, so
 * one failed deletion does not cancel the others.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Deletes downloads in the app's scope, so a deletion goes on when its screen closes. */
class DownloadsHelper(val issueHelper: IssueHelper, private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)) {
    fun delete(item: IssueListItem) {
        // A failure is logged and goes no further.
        scope.launch { runCatching { issueHelper.deleteDownload(item.id) }.onFailure { AppLog.log("delete: $it") } }
    }
}
