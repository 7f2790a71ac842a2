/*
 * Both data callbacks lead to one update: it hides the progress, refreshes the pager adapter, and
 * jumps once to the page of initId. A zero total also hides the progress. The view holder is built
 * at construction from the screen's progress bar and pager.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayoutMediator
import com.telsanex.bliss.ui.all.AllMags.Target

/**
 * Joins an issue pager's data to its views for one created view: hides the progress once data is
 * there, opens the [initId] title's page once, and clears the pager with the view.
 */
class AllMagsPageSearchMediator(
    val titleIds: Array<String>,
    val initId: String?,
    val target: Target,
    lifecycleOwner: LifecycleOwner,
    val search: AllMagsIssueSearch,
) {
    /**
     * Never set here; callers may keep a tab mediator in it.
     */
    var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Keeps later updates from pulling the user back to the first page shown.
     */
    private var initialPageShown = false

    /**
     * A missing initId becomes the empty string, and the target's name is passed alongside the
     * target.
     */
    val viewHolder = AllMagsViewHolder(initId ?: "", target.name, target, lifecycleOwner, object : AllMagsView {
        override val progressBar = search.getProgressBar()
        override val viewPager = search.getPager()
    })

    fun onTotalChange(total: Int) {
        // Only an empty result hides the progress here; non-zero totals wait for the data update.
        if (total == 0) search.getProgressBar().gone()
    }

    fun onCurrentIssuesResultUpdate(adapter: AllMagsPagerAdapter) = onDataUpdate(adapter)

    fun onMagazinesUpdate(adapter: AllMagsPagerAdapter) = onDataUpdate(adapter)

    private fun onDataUpdate(adapter: AllMagsPagerAdapter) {
        search.getProgressBar().gone()
        adapter.notifyDataSetChanged()
        // indexOf gives -1 when initId is null or absent, so no jump happens; with ids a, b, c and
        // initId c the pager opens page 2.
        val initPage = titleIds.indexOf(initId)
        if (!initialPageShown && initPage >= 0) {
            initialPageShown = true
            // false jumps straight to the page without a smooth scroll.
            search.getPager().setCurrentItem(initPage, false)
        }
    }
}
