/*
 * Supplies lastAccessedIssues from a fragment-scoped UserListViewModel, together with the
 * no-last-read message resource, to the issue list base.
 */
package unnamed

import androidx.fragment.app.viewModels
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.userlist.UserListViewModel

/** The issues the user last read (UserListViewModel), filled through ResultHandler kind 10. */
class IssueListFragment : IssueItemsFragment(10) {
    override val emptyMessageRes: Int = R.string.no_last_read_mag

    private val viewModel by viewModels<UserListViewModel>({ this })

    override val issues get() = viewModel.lastAccessedIssues
}
