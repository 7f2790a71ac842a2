/*
 * Each tap opens a new confirmation dialog for the tapped issue; deletion waits for that dialog's
 * positive button.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagFragment

/** A cell's delete action: asks [callback] (a fragment) to confirm, then to delete; the purchased list keeps the dialog it shows. */
class DeleteMagClickHandler(val callback: PurchaseCallback, val kind: Int) : (IssueListItem) -> Unit {
    override fun invoke(item: IssueListItem) {
        // callback must be a Fragment attached to a context: anything else fails the cast, and a
        // detached fragment makes requireContext throw.
        val dialog = DeleteMagDialog((callback as Fragment).requireContext(), item, callback).also { it.show() }
        (callback as? PurchasedMagFragment)?.deleteDialog = dialog
    }
}
