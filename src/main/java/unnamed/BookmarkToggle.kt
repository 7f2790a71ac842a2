/*
 * toggle flips the favourite flag read from the repository at tap time and queues the Apply
 * worker; asStored copies that flag into the news shown.
 */
package unnamed

import android.content.Context
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.data.model.news.NewsItem

/**
 * The bookmark button of a news cell: adds the news to the favourites, or removes it, as feed.db holds it now (not as the
 * cell's news was loaded), and queues the bookmark Apply worker.
 */
object BookmarkToggle {
    fun toggle(context: Context, news: NewsItem) {
        val repository = repository(context)
        // Because this reads the stored state and not news.userSaved, a stale cell still flips the
        // real state: stored true becomes false even when the cell shows false.
        repository.setFavorite(news, !repository.isFavorite(news.apiId))
        BookmarkApplyQueue.enqueue(context)
    }

    /** The news with the favourite state feed.db holds now, for its cell. */
    fun asStored(context: Context, news: NewsItem): NewsItem = news.copy(userSaved = repository(context).isFavorite(news.apiId))

    /**
     * Throws ClassCastException unless the application is an AvengersApplication and the
     * component's repository is a NewsRepository.
     */
    private fun repository(context: Context) =
        (context.applicationContext as AvengersApplication).component.newsRepository.get() as NewsRepository
}
