/*
 * Base class for paged news lists: it builds a PagingDataAdapter bound to the fragment's tag and
 * routes each PagingData to the list through DispatchLambda.
 */
package unnamed

import android.content.Context
import androidx.paging.PagingData
import com.telsanex.data.model.news.NewsItem

/** A news list read page by page: the section and tag lists. */
abstract class PagedNewsListFragment : BaseNewsListFragment<PagingListAdapter>() {
    /**
     * The tag reaches every cell; it is null for a section's list.
     */
    override fun createAdapter(context: Context) = PagingListAdapter(layoutInflater, this, newsTag)

    /** Shows the pages (DispatchLambda kind 11 for a tag's list, 10 for a section's). */
    fun setNews(pages: PagingData<NewsItem>) = DispatchLambda(if (newsTag != null) 11 else 10, this).invoke(pages)

    /**
     * Same as setNews.
     */
    fun updateUI(pages: PagingData<NewsItem>) = setNews(pages)
}
