package unnamed

import androidx.fragment.app.viewModels
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagViewModel

/** The user's favourite issues (FavoriteMagViewModel), filled through ResultHandler kind 9. */
class ContentListFragment : IssueItemsFragment(9) {
    override val emptyMessageRes: Int = R.string.no_favorite_mag

    private val viewModel by viewModels<FavoriteMagViewModel>({ this })

    override val issues get() = viewModel.favoriteMags
}
