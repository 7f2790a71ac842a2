package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shows [emptyView] instead of the list while the list's adapter has no item. */
fun RecyclerView.setEmptyView(emptyView: View) {
    viewTreeObserver.addOnGlobalLayoutListener {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
