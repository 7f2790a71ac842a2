/*
 * Turns a suspend page loader into a Paging 3 flow: pager builds a Pager whose factory makes a new
 * NewsPagingSource each time, and load maps page numbers to Page results.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.flow.Flow

/** Pages of news, each read by [load] from its page number (from 0); a page shorter than PAGE_SIZE is the last. */
class NewsPagingSource(private val load: suspend (page: Int) -> List<NewsItem>) : PagingSource<Int, NewsItem>() {
    /**
     * With no refresh key, a refresh starts again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
        val page = params.key ?: 0
        return try {
            val news = load(page)
            // Page 2 with 20 news gives keys 1 and 3; with 7 news the next key is null and the
            // list ends there.
            LoadResult.Page(news, if (page == 0) null else page - 1, if (news.size < PAGE_SIZE) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 20

        fun pager(load: suspend (page: Int) -> List<NewsItem>): Flow<PagingData<NewsItem>> =
            Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { NewsPagingSource(load) }.flow
    }
}
