/*
 * Reads and writes the news tables through FeedDatabase's SqlDriver with hand-written SQL.
 * saveSection fetches nothing itself: it stores a category list from ApiService, with saveNews and
 * saveTags inside one transaction, and categoryNews reads it back. Favourites use two columns:
 * saved holds the last synced state, userSaved a local choice waiting for sync (null when none),
 * and IFNULL(userSaved, saved) is the state shown. Writes notify the news tables' listeners.
 */
package unnamed

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The news kept in the local news database (feed.db), filled from the news API. */
class NewsRepository(
    val database: FeedDatabase,
    private val storedTagRepository: StoredTagRepository,
    private val storedVideoRepository: StoredVideoRepository,
    private val logger: AppLogger,
    private val apiService: ApiService,
) {
    /**
     * This is a getter, so every use reads database.newsQueries again.
     */
    private val queries get() = database.newsQueries

    /** Counts the changes of the News table, so that the flows below read again. */
    private val newsChanged = MutableStateFlow(0).also { changes ->
        database.driver.addListener("News", listener = { changes.value++ })
    }

    /** The user's favourite news, newest first; read again at each change of the news. */
    fun favoriteNews(): Flow<List<NewsItem>> = newsChanged.map {
        // The column order must match newsItem's indices: position 3 is NULL for the header, and
        // position 12 counts Video rows whose newsId equals this news' apiId. userSaved 0 hides a
        // news even when saved is 1. The query runs on first collection, since newsChanged starts
        // at 0, and after each News notification; StateFlow conflation can merge quick changes
        // into one read.
        database.driver.executeQuery(null, """SELECT id, apiId, publicId, NULL, title, category, publicationDate, picUrl,
            |picUrlTemplate, ratio, focusPoint, readingTime, (SELECT COUNT(newsId) FROM Video WHERE newsId = News.apiId),
            |slideshowUrl, webUrl, saved, userSaved, mainTagName, mainTagSlug, isPremium
            |FROM News WHERE IFNULL(userSaved, saved) = 1 ORDER BY publicationDate DESC""".trimMargin(), { cursor ->
            val news = ArrayList<NewsItem>()
            while (cursor.next().value) news.add(newsItem(cursor))
            QueryResult.Value(news.toList())
        }, 0).value
    }.flowOn(Dispatchers.IO)

    /**
     * The user adds the news to the favourites or removes it; a news not stored yet (one of the
     * content API) is stored first, with its date and reading time. The change waits for the next bookmark sync.
     */
    fun setFavorite(news: NewsItem, saved: Boolean) {
        // Inserting a missing news first gives the userSaved update below a row to change; without
        // it that UPDATE matches nothing and the choice is lost.
        if (!hasNews(news.apiId)) {
            // The arguments are positional and must follow UpsertNews' parameter order; a missing
            // ratio is stored as 0f.
            UpsertNews(queries, news.title, null, null, news.category, null, news.publicationDate, null, null, 0,
                null, null, news.picUrl, null, null, null, null, null, null, news.isPremium, news.webUrl, news.ratio ?: 0f,
                news.focusPoint, news.apiId, news.publicationDate).run()
            // Reading time is set by its own statement once the row exists; a null readingTime
            // binds SQL NULL.
            database.driver.execute(null, "UPDATE News SET readingTime = ? WHERE apiId = ?", 2) {
                bindLong(0, news.readingTime?.toLong())
                bindString(1, news.apiId)
            }
        }
        // The choice goes to userSaved and leaves saved as last synced, so it stays pending until
        // markBookmarksSynced folds it in.
        database.driver.execute(746326401, "UPDATE News SET userSaved = ? WHERE apiId = ?", 2) {
            bindBoolean(0, saved)
            bindString(1, news.apiId)
        }
        queries.notifyQueries(746326401, QueryListeners.newsTables)
    }

    /**
     * The category's news from the cache while they are fresh (the newest is younger than
     * [CachingContentRepository.MAX_AGE]); else, or on [refresh], fetched from the news API into the
     * cache first. A failed fetch leaves the cache as it was and returns it.
     */
    suspend fun getNewsCacheFirstByCategory(category: Category, pageSize: Int, refresh: Boolean = false): List<NewsItem> {
        // The cached rows are the answer when fresh and also the fallback when the fetch fails.
        val cached = categoryNews(category.apiId, pageSize)
        val freshSince = OffsetDateTime.now().minus(CachingContentRepository.MAX_AGE)
        // One news newer than freshSince makes the whole list count as fresh, older rows included.
        // An empty cache is never fresh, and refresh always fetches.
        if (!refresh && cached.any { it.publicationDate.isAfter(freshSince) }) return cached
        val news = try {
            apiService.getCategoryNews(category.apiId, pageSize)
        } catch (e: Exception) {
            return cached
        }
        saveSection(category.apiId, news)
        // Reading back from the database, instead of mapping the DTOs, gives the stored favourite
        // state and the same order and limit as categoryNews.
        return categoryNews(category.apiId, pageSize)
    }

    /** The news of a category's list, in the server's order. */
    fun categoryNews(categoryId: String, limit: Int, offset: Int = 0): List<NewsItem> =
        NewsSectionListQuery(queries, categoryId, SECTION_LIST, limit.toLong(), offset.toLong(), ::newsItem).executeAsList()

    /** Replaces a category's list with [news], storing each news and its tags. */
    fun saveSection(categoryId: String, news: List<NewsDto>) {
        // One transaction holds the delete and every insert, so readers never see a half-replaced
        // list, and a throwing insert rolls the whole replacement back.
        object : TransacterImpl(database.driver) {}.transaction {
            // Only this category's SECTION_LIST rows are removed; other categories and section
            // types stay.
            database.driver.execute(null, "DELETE FROM Section WHERE categoryId = ? AND type = ?", 2) {
                bindString(0, categoryId)
                bindLong(1, SECTION_LIST.toLong())
            }
            news.forEachIndexed { position, item ->
                saveNews(item)
                database.driver.execute(null, "INSERT OR REPLACE INTO Section(categoryId, newsId, type, position) VALUES (?, ?, ?, ?)", 4) {
                    bindString(0, categoryId)
                    bindString(1, item.apiId)
                    bindLong(2, SECTION_LIST.toLong())
                    bindLong(3, position.toLong())
                }
            }
        }
        // The notification comes after the transaction ends, so listeners of these four tables
        // read committed rows.
        database.sectionQueries.notifyQueries(0, arrayOf("Section", "News", "NewsToTag", "Tag"))
    }

    /** Inserts or updates a news row; the favourite columns (saved, userSaved) keep their values. */
    fun saveNews(news: NewsDto) {
        val adapter = queries.newsAdapter
        // This is an upsert on apiId. The SET list leaves out saved, userSaved and the columns
        // this statement doesn't write, such as body, so an update keeps them.
        database.driver.execute(
            null,
            """INSERT INTO News(apiId, publicId, title, header, category, webUrl, publicationDate, modificationDate,
              |readingTime, authors, picUrl, picUrlTemplate, ratio, focusPoint, mainTagName, mainTagSlug, isPremium)
              |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
              |ON CONFLICT(apiId) DO UPDATE SET publicId = excluded.publicId, title = excluded.title,
              |header = excluded.header, category = excluded.category, webUrl = excluded.webUrl,
              |publicationDate = excluded.publicationDate, modificationDate = excluded.modificationDate,
              |readingTime = excluded.readingTime, authors = excluded.authors, picUrl = excluded.picUrl,
              |picUrlTemplate = excluded.picUrlTemplate, ratio = excluded.ratio, focusPoint = excluded.focusPoint,
              |mainTagName = excluded.mainTagName, mainTagSlug = excluded.mainTagSlug, isPremium = excluded.isPremium
              |""".trimMargin(),
            17,
        ) {
            bindString(0, news.apiId)
            bindString(1, news.publicId)
            bindString(2, news.title)
            bindString(3, news.header)
            bindString(4, news.category)
            bindString(5, news.webUrl)
            bindString(6, adapter.publicationDateAdapter.encode(news.publicationDate))
            bindString(7, adapter.modificationDateAdapter.encode(news.modificationDate))
            bindLong(8, news.readingTime?.toLong())
            // Authors are stored as text through authorsAdapter, the same encoding saveAuthors
            // writes.
            bindString(9, adapter.authorsAdapter.encode(news.authors) as String)
            bindString(10, news.picUrl)
            bindString(11, news.picUrlTemplate)
            bindDouble(12, news.ratio.toDouble())
            // A focus point is stored as "x,y" text, which newsItem splits back: x 0.5 and y 0.25
            // become "0.5,0.25" and then FocusPoint(0.5, 0.25).
            bindString(13, news.focusPoint?.let { "${it.x},${it.y}" })
            // The first tag is the main tag; with no tags both columns are null.
            bindString(14, news.tags.firstOrNull()?.name)
            bindString(15, news.tags.firstOrNull()?.slug)
            bindBoolean(16, news.isPremium)
        }
        // Tags are written after the row, so only a caller's transaction, as in saveSection, makes
        // the two atomic.
        saveTags(news.apiId, news.tags)
    }

    /** Stores the tags and links them to the news, in their order. */
    fun saveTags(newsId: String, tags: List<com.telsanex.data.model.news.Tag>) = tags.forEachIndexed { position, tag ->
        database.driver.execute(null, "INSERT OR IGNORE INTO Tag(id, name, slug) VALUES(?,?,?)", 3) {
            // The slug serves as both id and slug. When that row already exists, OR IGNORE leaves
            // it as first stored, name included.
            bindString(0, tag.slug)
            bindString(1, tag.name)
            bindString(2, tag.slug)
        }
        database.driver.execute(null, "INSERT OR REPLACE INTO NewsToTag(newsId, tagSlug, position) VALUES (?, ?, ?)", 3) {
            bindString(0, newsId)
            bindString(1, tag.slug)
            bindLong(2, position.toLong())
        }
    }

    /** The news' authors, by name. */
    fun saveAuthors(newsId: String, authors: List<Any?>) {
        // An AuthorDto gives its name and any other entry its toString, so a null entry becomes
        // the text "null".
        val names = authors.map { (it as? AuthorDto)?.name ?: it.toString() }
        database.driver.execute(null, "UPDATE News SET authors = ? WHERE apiId = ?", 2) {
            bindString(0, queries.newsAdapter.authorsAdapter.encode(names) as String)
            bindString(1, newsId)
        }
    }

    /** Whether the news is stored. */
    fun hasNews(apiId: String) = database.driver.executeQuery(null, "SELECT 1 FROM News WHERE apiId = ?", { cursor ->
        QueryResult.Value(cursor.next().value)
    }, 1) { bindString(0, apiId) }.value

    /** The user's favourite changes of these news are synced: they become the saved state. */
    fun markBookmarksSynced(apiIds: Collection<String>) = apiIds.forEach { apiId ->
        database.driver.execute(null, "UPDATE News SET saved = IFNULL(userSaved, saved), userSaved = NULL WHERE apiId = ?", 1) {
            // A pending choice becomes the synced state: saved 0 with userSaved 1 turns into saved
            // 1 with userSaved NULL. With nothing pending, saved stays as it is.
            bindString(0, apiId)
        }
        queries.notifyQueries(0, QueryListeners.newsTables)
    }

    /** The news [apiIds] are the saved ones; news with a change not synced keep it. */
    fun setSavedNews(apiIds: Collection<String>) {
        object : TransacterImpl(database.driver) {}.transaction {
            // Both statements skip rows with a pending userSaved. If the server lists A while B
            // waits with userSaved 1, A gets saved 1, and B keeps its saved value and still shows
            // as a favourite.
            SqlStatements.execute(database.driver, null, "UPDATE News SET saved = 0 WHERE userSaved IS NULL")
            apiIds.forEach { apiId ->
                database.driver.execute(null, "UPDATE News SET saved = 1 WHERE apiId = ? AND userSaved IS NULL", 1) {
                    bindString(0, apiId)
                }
            }
        }
        queries.notifyQueries(0, QueryListeners.newsTables)
    }

    /** No news is a favourite any more, and no change waits for a sync. */
    fun clearBookmarks() {
        SqlStatements.execute(database.driver, null, "UPDATE News SET saved = 0, userSaved = NULL")
        queries.notifyQueries(0, QueryListeners.newsTables)
    }

    /**
     * Indices follow favoriteNews' SELECT order. The columns read with !! (id, apiId,
     * publicationDate, video count, saved, isPremium) throw NullPointerException when NULL, and
     * focus point numbers that don't parse become null.
     */
    private fun newsItem(cursor: SqlCursor) = NewsItem(
        cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getString(3), cursor.getString(4),
        cursor.getString(5), queries.newsAdapter.publicationDateAdapter.decode(cursor.getString(6)!!),
        cursor.getString(7), cursor.getString(8), cursor.getDouble(9)?.toFloat(),
        cursor.getString(10)?.split(",")?.let { FocusPoint(it[0].toDoubleOrNull(), it[1].toDoubleOrNull()) },
        cursor.getLong(11)?.toInt(), cursor.getLong(12)!!, cursor.getString(13), cursor.getString(14),
        cursor.getBoolean(15)!!, cursor.getBoolean(16), cursor.getString(17), cursor.getString(18), cursor.getBoolean(19)!!,
    )

    /** The user made the news a favourite or not; the change waits in userSaved until it is synced. */
    fun setFavorite(apiId: String, saved: Boolean) {
        // Only a stored row changes; for an unknown apiId nothing is written.
        database.driver.execute(null, "UPDATE News SET userSaved = ? WHERE apiId = ?", 2) {
            bindBoolean(0, saved)
            bindString(1, apiId)
        }
        queries.notifyQueries(0, QueryListeners.newsTables)
    }

    /** The user made an article a favourite or not; one not stored yet is fetched from the news API first, so that the bookmark sync sends the change. */
    suspend fun setArticleFavorite(apiId: String, saved: Boolean) {
        // If the fetch throws, the exception leaves before setFavorite, so no choice is recorded.
        if (!hasNews(apiId)) saveNews(NewsDto.from(apiService.getNewsJson(apiId)))
        setFavorite(apiId, saved)
    }

    /** Whether the stored news is a favourite; false for one not stored. */
    fun isFavorite(apiId: String): Boolean = database.driver.executeQuery(null, "SELECT IFNULL(userSaved, saved) FROM News WHERE apiId = ?", { cursor ->
        QueryResult.Value(cursor.next().value && cursor.getBoolean(0) == true)
    }, 1) { bindString(0, apiId) }.value

    /** Whether the article can be shown: any article id; its content comes from the content API. */
    fun isArticleAvailable(id: String): Boolean = id.isNotBlank()

    /** Whether the article is paid, as stored; one not stored may be, so a token is asked for. */
    fun isPaidContent(apiId: String): Boolean = database.driver.executeQuery(null, "SELECT isPremium FROM News WHERE apiId = ?", { cursor ->
        QueryResult.Value(if (cursor.next().value) cursor.getBoolean(0) ?: true else true)
    }, 1) { bindString(0, apiId) }.value

    companion object {
        /** The Section type of a category's news list. */
        const val SECTION_LIST = 0
    }
}
