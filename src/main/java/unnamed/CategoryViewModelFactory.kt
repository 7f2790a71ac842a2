/*
 * Loads a category's titled news sections from the ContentRepository and exposes them as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem

/** The editorial sections of a category: for the home, the home's blocks; else the category's last news. */
class CategoryViewModelFactory(private val repository: ContentRepository) {
    /**
     * The builder runs load once the LiveData has an active observer, and emits that single
     * result.
     */
    fun sections(category: Category, lastNewsTitle: String): LiveData<List<Pair<String, List<NewsItem>>>> = liveData {
        emit(load(category, lastNewsTitle))
    }

    /** The sections, each its title and its news (the article pager pages over the one its news was tapped in). */
    suspend fun load(category: Category, lastNewsTitle: String): List<Pair<String, List<NewsItem>>> =
        if (category.isHome) {
            (repository.getHome().data as HomeData?)?.home?.blocks.orEmpty()
                .map { block -> (block.title ?: "") to block.content.map(repository::contentNews) }
        } else {
            // Requests 5 items sorted by publishedAt DESC with mostreadWeek and two empty lists.
            // When the data is missing, items is null.
            val items = (repository.getFilteredPage(category, "publishedAt", "DESC", CategorySort.mostreadWeek, 5, emptyList(), emptyList()).data as ContentListData?)?.items
            // There is always exactly one section, titled lastNewsTitle, even when it is empty.
            // Home blocks without a title get "".
            listOf(lastNewsTitle to items.orEmpty().map(repository::contentNews))
        }
}
