package unnamed

import androidx.fragment.app.Fragment

/** A cell's delete action: asks [callback] (a fragment) to confirm, then to delete. */
class ItemBinder(val callback: PurchaseCallback, val kind: Int) : (IssueItem) -> Unit {
    override fun invoke(item: IssueItem) = DeleteMagDialog((callback as Fragment).requireContext(), item, callback).show()
}
