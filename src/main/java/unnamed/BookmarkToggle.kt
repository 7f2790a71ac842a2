package unnamed

import android.content.Context
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.data.model.news.NewsItem

/** The bookmark button of a news cell: adds the news to the favourites, or removes it, and queues the bookmark Apply worker. */
object BookmarkToggle {
    fun toggle(context: Context, news: NewsItem) {
        val component = (context.applicationContext as AvengersApplication).component
        (component.newsRepository.get() as NewsRepository).setFavorite(news, !news.isSaved)
        BookmarkApplyQueue.enqueue(context)
    }
}
