/*
 * A suspend block that, run in a coroutine, deletes the issue's download by id through the view
 * model's issue helper.
 */
package unnamed

import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes the download of a bought issue. */
class DeletePurchasedIssueTask(val viewModel: PurchasedMagViewModel, val mag: IssueListItem, val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * A failure from deleteDownload reaches the coroutine that runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.issueHelper.deleteDownload(mag.id)
}
