package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagViewModel

/** The user's favourite issues (FavoriteMagViewModel), filled with the items it is given (ResultHandler kind 9). */
class ContentListFragment : BaseIssueListFragment(), ItemsScreen {
    override val emptyMessageRes: Int = R.string.no_favorite_mag

    private val viewModel by viewModels<FavoriteMagViewModel>({ this })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentListBinding).list.adapter = MagListAdapter(R.layout.cell_issue, {}, IssueDiffCallback)
        val show = ResultHandler(9, this)
        viewModel.favoriteMags.observe(viewLifecycleOwner) { show(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: List<Any>) =
        ((binding as FragmentListBinding).list.adapter as MagListAdapter).submitList(items as List<IssueListItem>)
}
