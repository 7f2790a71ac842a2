package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.userlist.UserListViewModel

/** The issues the user last read (UserListViewModel), filled with the items it is given (ResultHandler kind 10). */
class IssueListFragment : BaseIssueListFragment(), ItemsScreen {
    override val emptyMessageRes: Int = R.string.no_last_read_mag

    private val viewModel by viewModels<UserListViewModel>({ this })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentListBinding).list.adapter = MagListAdapter(R.layout.cell_issue, {}, IssueDiffCallback)
        val show = ResultHandler(10, this)
        viewModel.lastAccessedIssues.observe(viewLifecycleOwner) { show(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: List<Any>) =
        ((binding as FragmentListBinding).list.adapter as MagListAdapter).submitList(items as List<IssueListItem>)
}
