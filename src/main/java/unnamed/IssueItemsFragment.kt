/*
 * Base for issue-list screens. It attaches a MagListAdapter of issue cells, then hands each issues
 * value, observed on the view lifecycle, to a ResultHandler of its kind. showItems submits a list
 * to that adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import com.milibris.prisma.hbr.R

/** A list of the user's issues, filled with each new value of [issues] through ResultHandler [kind]. */
abstract class IssueItemsFragment(private val kind: Int) : BaseIssueListFragment(), ItemsScreen {
    abstract val issues: LiveData<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentListBinding).list.adapter = MagListAdapter(R.layout.cell_issue, {}, IssueDiffCallback)
        val show = ResultHandler(kind, this)
        issues.observe(viewLifecycleOwner) { show(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: List<Any>) =
        ((binding as FragmentListBinding).list.adapter as MagListAdapter).submitList(items as List<IssueListItem>)
}
