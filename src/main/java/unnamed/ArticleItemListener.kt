/*
 * Callbacks from an article cell: a tag tap, or a request to show another news item.
 */
package unnamed

import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** The article cell's listener: a tag tapped, another article to show. */
interface ArticleItemListener {
    fun onTagClicked(tag: Tag)
    fun showNewsItem(news: NewsItem)
}
