/*
 * Pages a tag's news into LiveData, cached in the view model's scope so a configuration change
 * keeps the pages already loaded.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** The news of a tag, page by page, latest first: the content API keeps those of the tag (the list's include filter). */
class HashtagViewModel(repository: ContentRepository, tag: Tag) : BaseViewModel() {
    /**
     * Each page refetches from the start: page 2 asks for three pages' worth and drops the first
     * two, so deeper pages cost more.
     */
    val state: LiveData<PagingData<NewsItem>> = NewsPagingSource.pager { page ->
        val limit = (page + 1) * NewsPagingSource.PAGE_SIZE
        val result = repository.getFilteredPage(null, "publishedAt", "DESC", CategorySort.mostreadWeek, limit, listOf(tag.slug), emptyList())
        (result.data as ContentListData?)?.items.orEmpty().drop(page * NewsPagingSource.PAGE_SIZE)
            .map(repository::contentNews)
    }.cachedIn(viewModelScope).asLiveData()
}
