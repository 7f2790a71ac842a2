package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * The pages to swipe through: the news of the category the article was opened from, as the
 * content API lists them (the opened news alone without one, or while paging is off).
 */
class NewsDetailPagingViewModel(
    private val contentRepository: ContentRepository,
    private val args: NewsDetailPagingFragmentArgs,
) : ViewModel() {
    private val pages = MutableLiveData<List<NewsItem>>()
    val news: LiveData<List<NewsItem>> = pages

    init {
        viewModelScope.launch {
            val opened = listOfNotNull(args.news)
            val category = args.category?.takeIf { args.isPagingEnabled }
            pages.value = if (category == null) opened else {
                val list = (contentRepository.getCategory(Category(0, category, null, null), PAGE_SIZE, emptyList(), emptyList()).data as ContentListData?)
                    ?.items.orEmpty().map { item -> opened.firstOrNull { it.apiId == item.id } ?: toNews(item) }
                list.ifEmpty { opened }
            }
        }
    }

    /** The menu's favourite on the page shown: toggles the news's favourite state. */
    fun handleNewsAction(item: NewsItem) {
        pages.value = pages.value.orEmpty().map { if (it.apiId == item.apiId) it.copy(userSaved = !it.isSaved) else it }
    }

    private fun toNews(item: ContentListData.Item) = NewsItem(
        item.id.hashCode().toLong(), item.id, item.id, null, item.title, args.category, OffsetDateTime.MIN,
        null, null, null, null, null, 0, null, null, false, null, null, null, false,
    )

    companion object {
        const val PAGE_SIZE = 20
    }
}
