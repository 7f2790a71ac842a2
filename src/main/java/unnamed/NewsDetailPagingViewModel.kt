/*
 * Loads the pager's pages once, when the view model is created, and publishes them through news.
 * The list is chosen on the IO dispatcher and set back on the view model's main-thread scope.
 * handleNewsAction later writes a favourite change to the repository and patches the matching page
 * in the held list.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pages to swipe through: the news of the category the article was opened from, from the
 * news cache; for the home, the news of the home's section it was tapped in, which the content API
 * gives (the opened news alone without a category, while paging is off, or when it is not among the pages).
 */
class NewsDetailPagingViewModel(
    private val newsRepository: NewsRepository,
    private val args: NewsDetailPagingFragmentArgs,
    private val sections: CategoryViewModelFactory? = null,
) : ViewModel() {
    private val pages = MutableLiveData<MutableList<NewsItem>>()
    val news: LiveData<out List<NewsItem>> = pages

    init {
        // Setting value needs the main thread; viewModelScope runs there, while load switches to
        // IO by itself.
        viewModelScope.launch { pages.value = load().toMutableList() }
    }

    private suspend fun load(): List<NewsItem> = withContext(Dispatchers.IO) {
        val opened = listOfNotNull(args.news)
        // With no category, or with paging off, the result is the opened news alone, or an empty
        // list when no news was passed.
        val category = args.category?.takeIf { args.isPagingEnabled } ?: return@withContext opened
        // A candidate list is accepted only if it holds the opened news, matched by apiId.
        val holdsOpened = { pages: List<NewsItem> -> pages.any { it.apiId == args.news?.apiId } }
        // For the home, the first section list that holds the opened news wins; with no factory or
        // no match, the cache lookup below runs.
        if (category.isHome) sections?.load(category, "")?.map { it.second }?.firstOrNull(holdsOpened)?.let { return@withContext it }
        // Example: if the opened news is not among the 20 cached news of its category, the pager
        // shows that news alone.
        newsRepository.getNewsCacheFirstByCategory(category, PAGE_SIZE).takeIf(holdsOpened) ?: opened
    }

    /** The menu's favourite on the page shown: toggles the news's favourite, to be synced with the account. */
    suspend fun handleNewsAction(item: NewsItem) {
        withContext(Dispatchers.IO) { newsRepository.setFavorite(item, !item.isSaved) }
        // Replaced in place: the pager keeps its pages, only the favourite of the one shown changed.
        pages.value?.let { list ->
            val index = list.indexOfFirst { it.apiId == item.apiId }
            // Without a match the list stays as it is; the copy gets the same favourite value the
            // repository was given, so a saved news becomes unsaved in both.
            if (index != -1) list[index] = item.copy(userSaved = !item.isSaved)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
