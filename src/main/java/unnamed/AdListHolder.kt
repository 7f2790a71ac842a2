/*
 * Builds a category page's feed into a shared ConcatAdapter. A coroutine loads the news, then
 * appends one NewsAdapter per chunk with an AdHolder banner between chunks, then a row of section
 * buttons. Every row's taps come back to this holder, which maps the tapped view back to its news
 * item by finding the cell's bound adapter and position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.launch

/**
 * The ad list (smart feed) block of a category's page: the category's news, newest first, from the
 * news cache (cache-first), with an ad slot of [pageId] after every [AD_INTERVAL] news (the ad
 * service stand-in fills none), then the links to the category's paged lists. A tap opens the article; with no news the
 * page shows its empty state.
 */
class AdListHolder(
    val item: AdListItem,
    val category: Category,
    val lifecycleOwner: LifecycleOwner,
    val tagClickListener: TagClickListener,
    val adsProvider: AdsProvider,
    val binding: CategoryNewsBinding,
    val viewModelFactory: ArticleViewModelFactory,
    val newsClickListener: NewsClickListener,
    val pageId: String?,
    val onCompanionAdLoaded: () -> Unit,
) : SectionHolder, SectionView, NewsItemListener {
    override fun create(inflater: LayoutInflater, adapter: ConcatAdapter): SectionView {
        // The empty view's text is set and its button hidden before loading starts, so the page
        // can show it unchanged when no news arrives.
        binding.empty.message.setText(R.string.no_news_for_category)
        binding.empty.actionButton.hide()
        // Both casts throw ClassCastException if the application or the repository is of another
        // type.
        val repository = (inflater.context.applicationContext as AvengersApplication).component.contentRepository.get() as CachingContentRepository
        // Runs on the owner's lifecycle scope, so loading is cancelled when the owner is
        // destroyed; create returns before any row is added.
        lifecycleOwner.lifecycleScope.launch {
            // Asks for PAGE_SIZE, that is 20, news.
            val news = repository.getCategoryNews(category, PAGE_SIZE)
            // With 12 news, chunked(5) gives chunks of 5, 5 and 2, so the order is 5 news, ad, 5
            // news, ad, 2 news; no ad comes before the first chunk, and an empty list adds
            // nothing.
            news.chunked(AD_INTERVAL).forEachIndexed { index, chunk ->
                if (index > 0) AdHolder(AdItem(true), category, lifecycleOwner, tagClickListener, adsProvider, binding,
                    viewModelFactory, newsClickListener, pageId, onCompanionAdLoaded).create(inflater, adapter)
                // Each chunk gets its own NewsAdapter with this holder as listener, which is why
                // news() must find the adapter that owns a cell.
                adapter.addAdapter(NewsAdapter(inflater, this@AdListHolder).apply { submitList(chunk.map { NewsRow(it) }) })
            }
            // The news end with the links to the category's last news and most read, as the home's sections do.
            if (news.isNotEmpty()) {
                // Finds the hosting fragment from the binding's root; this throws if the root does
                // not sit inside a CategoryNewsFragment.
                val fragment = FragmentManager.findFragment<CategoryNewsFragment>(binding.getRoot())
                adapter.addAdapter(NewsAdapter(inflater, this@AdListHolder).apply {
                    // The buttons carry section indexes 0 and 2, with the recent and most-popular
                    // labels; the method references bind their action objects now.
                    submitList(listOf(ButtonRow(fragment.getString(R.string.recent_news), SectionClickAction(fragment, 0)::invoke),
                        ButtonRow(fragment.getString(R.string.most_popular_news), SectionClickAction(fragment, 2)::invoke)))
                })
            }
        }
        return this
    }

    /** The news of the tapped cell, from the news adapter that shows it. */
    private fun news(view: View): NewsItem? {
        var cell = view
        // Climbs the parents to the direct child of a RecyclerView, which is the cell; the tapped
        // view must sit inside a RecyclerView, or the cast fails once the view root is reached.
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        val holder = (cell.parent as RecyclerView).getChildViewHolder(cell)
        // bindingAdapter is the child of the ConcatAdapter that bound the cell, and
        // bindingAdapterPosition is the index within it. A button row, another adapter, or
        // NO_POSITION (-1, which getOrNull turns into null) all give null.
        return ((holder.bindingAdapter as? NewsAdapter)?.currentList?.getOrNull(holder.bindingAdapterPosition) as? NewsRow)?.news
    }

    override fun onNewsItemClick(view: View) {
        // Taps on cells without news, such as button rows, do nothing.
        news(view)?.let(newsClickListener::onNewsClicked)
    }

    override fun onToggleBookmark(view: View, button: MaterialButton) {
        news(view)?.let { BookmarkToggle.toggle(view.context, it) }
    }

    override fun onCategoryClick(view: View) {
        // Only news that carry a tag open it.
        news(view)?.tag?.let(tagClickListener::onTagClicked)
    }

    companion object {
        const val PAGE_SIZE = 20
        /**
         * News per chunk; one ad slot goes between neighbouring chunks.
         */
        const val AD_INTERVAL = 5
    }
}
