/*
 * Pages a section's news from the content repository, maps each item to news, and caches the
 * stream in the view model's scope before exposing it as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem

/** A section's news, page by page: the last news ([type] 0) or the most read of [category]. */
class SectionNewsPagingViewModel(repository: ContentRepository, category: Category, type: Int) : BaseViewModel() {
    val news: LiveData<PagingData<NewsItem>> = NewsPagingSource.pager { page ->
        // The most read have no sort field: the server ranks them by their views of the week.
        val sort = if (type == 2) "" else "publishedAt"
        // Each load asks for every item up to the page's end, then drops those before it: with a
        // page size of 20, page 2 requests 60 items and keeps items 40 to 59.
        val limit = (page + 1) * NewsPagingSource.PAGE_SIZE
        // The home category is sent as null.
        val category = category.takeUnless { it.isHome }
        val result = repository.getFilteredPage(category, sort, "DESC", CategorySort.mostreadWeek, limit, emptyList(), emptyList())
        (result.data as ContentListData?)?.items.orEmpty().drop(page * NewsPagingSource.PAGE_SIZE)
            .map(repository::contentNews)
    }.cachedIn(viewModelScope).asLiveData()
}
