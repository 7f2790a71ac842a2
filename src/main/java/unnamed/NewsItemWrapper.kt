/*
 * Wraps a news with its cell data, HTML and tags; data and videoResponse both return newsData.
 */
package unnamed

import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** One article's cell: its news, what the cell shows beside it, its body's HTML page and its tags. */
data class NewsItemWrapper(val newsItem: NewsItem, val newsData: NewsData, val html: String, val tags: List<Tag>) {
    val data: NewsData
        get() = newsData

    val videoResponse: NewsData
        get() = newsData
}
