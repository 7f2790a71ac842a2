/*
 * Runs on the calling thread; a NewsItem gives its apiId as the id, and any other entry gives its
 * toString.
 */
package unnamed

import com.telsanex.data.model.news.NewsItem

/** Makes each news of [content] (a NewsItem or its api id) a favourite or not; the changes wait for the bookmark sync. */
class BookmarkUpdateTask(private val store: NewsRepository, private val bookmarked: Boolean, private val content: List<*>) : Runnable {
    override fun run() = content.forEach { store.setFavorite((it as? NewsItem)?.apiId ?: it.toString(), bookmarked) }
}
