package unnamed

import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The news kept in the local news database. */
class NewsRepository(
    private val feedDatabase: FeedDatabase,
    private val storedTagRepository: StoredTagRepository,
    private val storedVideoRepository: StoredVideoRepository,
    private val logger: AppLogger,
) {
    private val favoritesChanged = MutableStateFlow(0)

    /** The news the user saved; read again each time one is added or removed. */
    fun favoriteNews(): Flow<List<NewsItem>> = favoritesChanged.map {
        feedDatabase.driver.executeQuery(null, "SELECT apiId, title, picUrl FROM News WHERE userSaved = 1 ORDER BY publicationDate DESC", { cursor ->
            val news = mutableListOf<NewsItem>()
            while (cursor.next().value) news += contentNews(cursor.getString(0)!!, cursor.getString(1)).copy(picUrl = cursor.getString(2), userSaved = true)
            QueryResult(news)
        }, 0).value
    }.flowOn(Dispatchers.IO)

    /** Adds the news to the favourites, or removes it. */
    fun setFavorite(news: NewsItem, saved: Boolean) {
        feedDatabase.driver.execute(746326401, "UPDATE News SET userSaved = ? WHERE apiId = ?", 2) {
            bindBoolean(0, saved)
            bindString(1, news.apiId)
        }
        favoritesChanged.value++
    }
}
