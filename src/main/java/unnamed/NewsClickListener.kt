/*
 * Two ways to open a tapped news: plainly, or with shared elements for a transition.
 */
package unnamed

import com.telsanex.data.model.news.NewsItem

/** Opens a news tapped in a section. */
interface NewsClickListener {
    fun onNewsClicked(news: NewsItem)
    fun openNewsWithTransition(sharedElements: Array<SharedElement>, news: NewsItem)
}
