/*
 * Shows paged NewsItems as small news cells, diffed by NewsComparator. Clicks go through a
 * listener that looks items up by position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** A paged list of news cells; [tag] is the tag the list shows, if any. */
class PagingListAdapter(private val inflater: LayoutInflater, listener: NewsListListener, private val tag: Tag?) :
    PagingDataAdapter<NewsItem, NewsItemViewHolder>(NewsComparator) {
    /**
     * peek reads an item without counting as an access, so a click does not trigger loading
     * another page.
     */
    private val cellListener = NewsCellListener(listener) { peek(it) }

    /**
     * Each view is inflated without being attached; its holder gets the shared listener and the
     * tag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsItemViewHolder(inflater.inflate(R.layout.cell_news_item_small, parent, false), cellListener, tag)

    /**
     * A null item, a placeholder that has not loaded yet, leaves the holder unbound.
     */
    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) = getItem(position)?.let(holder::bind) ?: Unit
}
