/*
 * Callbacks a news list sends to its host: a news tap, with or without an array of SharedElement,
 * and a tag tap.
 */
package unnamed

import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** What a news list does when a news or a tag is tapped. */
interface NewsListListener {
    fun onNewsItemClicked(news: NewsItem)
    fun onTagClicked(tag: Tag)
    fun onNewsClicked(sharedElements: Array<SharedElement>, news: NewsItem)
}
