package unnamed

import android.content.Context
import com.telsanex.data.model.news.Category
import java.time.Period
import okhttp3.OkHttpClient

/** The content repository with the news cache (feed.db): one object serves both kinds of callers. */
class ContentRepository2(
    context: Context,
    okHttpClient: OkHttpClient,
    apiContentConfig: ApiContentConfig,
    val newsDatasource: NewsTagRepository,
    val categoryDatasource: StoredCategoryRepository,
    val videoDatasource: StoredVideoRepository,
    val tagDatasource: StoredTagRepository,
    val appDispatchers: AppDispatchers
) : ContentRepository(context, okHttpClient, apiContentConfig) {

    companion object {
        val MAX_AGE = Period.ofDays(10)
    }

    /**
     * Goes straight to the news datasource's cache-first lookup and passes pageSize on unchanged.
     */
    suspend fun getCategoryNews(category: Category, pageSize: Int, refresh: Boolean = false) =
            newsDatasource.getNewsCacheFirstByCategory(category, pageSize, refresh)
}
