/*
 * Builds a category page's editorial list. create adds a NewsAdapter to the ConcatAdapter and
 * observes the category's sections. Each section is flattened into a title row followed by its
 * news rows, and two button rows are appended at the end. Clicks come back through
 * NewsItemListener with a view: the holder climbs to the RecyclerView's child, reads its adapter
 * position and acts only on news rows. create must run before any click, because row lookup reads
 * the adapter that create installs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.button.MaterialButton
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.Category

/**
 * The editorial sections of a category's page: each section's title and news, then the buttons
 * to the last news and the most read of the category.
 */
class CategoryHolder(
    val category: Category,
    val item: EditoItem,
    val lifecycleOwner: LifecycleOwner,
    val tagClickListener: TagClickListener,
    val adsProvider: AdsProvider,
    val viewModelFactory: CategoryViewModelFactory,
    val fragment: CategoryNewsFragment,
    val pageId: String?,
) : SectionHolder, SectionView, NewsItemListener {
    private var newsAdapter: NewsAdapter? = null
    /**
     * False until the first list is committed, so only that first commit scrolls the page to its
     * top.
     */
    private var loaded = false

    override fun create(inflater: LayoutInflater, adapter: ConcatAdapter): SectionView {
        val newsAdapter = NewsAdapter(inflater, this).also { newsAdapter = it }
        adapter.addAdapter(newsAdapter)
        // Each emission, delivered while lifecycleOwner is at least started, rebuilds and
        // resubmits the whole list.
        viewModelFactory.sections(category, fragment.getString(R.string.recent_news)).observe(lifecycleOwner) { sections ->
            val rows = sections.flatMap { (title, news) -> listOf(SectionTitleRow(title)) + news.map { NewsRow(it) } }
            // For example, two sections of three news each give 2 titles + 6 news + 2 buttons = 10
            // rows.
            newsAdapter.submitList(rows + ButtonRow(fragment.getString(R.string.recent_news), SectionClickAction(fragment, 0)::invoke) +
                ButtonRow(fragment.getString(R.string.most_popular_news), SectionClickAction(fragment, 2)::invoke)) {
                // Rows inserted above the blocks already shown would push the page down: the page opens at its top.
                if (!loaded) fragment.binding?.recycler?.scrollToPosition(0)
                loaded = true
            }
        }
        return this
    }

    private fun row(view: View): ListItem? {
        var cell = view
        // The view must sit inside a RecyclerView. Otherwise the climb reaches a parent that is
        // not a View, or null, and the cast throws.
        while (cell.parent !is androidx.recyclerview.widget.RecyclerView) cell = cell.parent as View
        // bindingAdapterPosition is relative to newsAdapter rather than the ConcatAdapter, so it
        // indexes currentList directly. NO_POSITION (-1) gives null through getOrNull.
        val position = (cell.parent as androidx.recyclerview.widget.RecyclerView).getChildViewHolder(cell).bindingAdapterPosition
        return newsAdapter?.currentList?.getOrNull(position)
    }

    override fun onNewsItemClick(view: View) {
        (row(view) as? NewsRow)?.let { fragment.onNewsClicked(it.news) }
    }

    override fun onToggleBookmark(view: View, button: MaterialButton) {
        (row(view) as? NewsRow)?.let { BookmarkToggle.toggle(view.context, it.news) }
    }

    /**
     * Only a news row whose news has a non-null tag reaches the listener.
     */
    override fun onCategoryClick(view: View) {
        (row(view) as? NewsRow)?.news?.tag?.let(tagClickListener::onTagClicked)
    }
}
