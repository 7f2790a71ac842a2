package unnamed

import com.telsanex.data.model.news.Category
import java.time.Period

class ContentRepository2(
    private val newsDatasource: NewsTagRepository,
    private val categoryDatasource: CategoryDatasource,
    private val videoDatasource: VideoDatasource,
    private val tagDatasource: TagDatasource,
    private val appDispatchers: AppDispatchers
) : ContentRepository {

    companion object {
        private val MAX_AGE = Period.ofDays(10)
    }

    /**
     * Goes straight to the news datasource's cache-first lookup and passes pageSize on unchanged.
     */
    override fun getCategoryNews(category: Category, pageSize: Int) =
            newsDatasource.getNewsCacheFirstByCategory(category, pageSize)
}
