/*
 * Extends ContentRepository with the news, category, video and tag datasources and a dispatcher
 * provider. Purging old news and reading pending news each run a query object as the withContext
 * block on the io dispatcher, so a caller on the main thread does not block. pendingNews then
 * casts every element to PendingNews, and any other element type throws ClassCastException.
 * Category news skip the dispatcher and go straight to newsDatasource, with pageSize and refresh
 * unchanged.
 */
package unnamed

import android.content.Context
import com.telsanex.data.model.news.Category
import java.time.Period
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/** The content repository with the news cache (feed.db): one object serves both kinds of callers. */
class CachingContentRepository(
    context: Context,
    okHttpClient: OkHttpClient,
    apiContentConfig: ApiContentConfig,
    val newsDatasource: NewsRepository,
    val categoryDatasource: StoredCategoryRepository,
    val videoDatasource: StoredVideoRepository,
    val tagDatasource: StoredTagRepository,
    val appDispatchers: DispatcherProvider
) : ContentRepository(context, okHttpClient, apiContentConfig) {

    companion object {
        /**
         * Ten days, held as a calendar Period rather than a Duration.
         */
        val MAX_AGE = Period.ofDays(10)
    }

    /** Removes the old news from the cache (see [PurgeOldNews]), on the io dispatcher. */
    suspend fun purgeOldNews() = withContext(appDispatchers.io, PurgeOldNews(this))

    /** The news whose favourite state the user changed and that wait for the bookmark sync. */
    suspend fun pendingNews() = withContext(appDispatchers.io, PendingNewsQuery(this)).map { it as PendingNews }

    /**
     * Goes straight to the news datasource's cache-first lookup and passes pageSize on unchanged.
     */
    suspend fun getCategoryNews(category: Category, pageSize: Int, refresh: Boolean = false) =
            newsDatasource.getNewsCacheFirstByCategory(category, pageSize, refresh)
}
