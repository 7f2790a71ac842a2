/*
 * Feeds the article pager one fragment per news, keyed by the news id so that pages survive
 * changes to the list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.data.model.news.NewsItem

/** The pager's pages: one article screen per news of the list. */
class NewsDetailPaging(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Assigning a new list does not notify the pager, so the caller must notify it afterwards.
     */
    var items: List<NewsItem> = emptyList()

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * Together with getItemId, this lets the adapter drop fragments whose news has left the list.
     */
    override fun containsItem(itemId: Long) = items.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment = NewsDetailFragment().apply {
        // Only the apiId is passed, and the link path is null, so each page loads its article by
        // id.
        arguments = NewsDetailFragmentArgs(items[position].apiId, null).toBundle()
    }
}
