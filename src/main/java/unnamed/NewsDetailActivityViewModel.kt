/*
 * Reads each extra once, at construction, from the saved-state handle, under the keys that
 * NewsDetailArgs writes.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** What the article screen was opened with: its intent's extras (see [NewsDetailArgs]). */
class NewsDetailActivityViewModel(state: SavedStateHandle) : ViewModel() {
    val newsItem: NewsItem? = state["news"]
    val category: Category? = state["category"]
    /**
     * A missing position becomes 0, while a -1 written by NewsDetailArgs passes through unchanged.
     */
    val position: Int = state["position"] ?: 0
    val tag: Tag? = state["tag"]
    /**
     * Paging stays on unless isSingle is explicitly true, so a missing key keeps it on.
     */
    val isPagingEnabled: Boolean = state.get<Boolean>("isSingle") != true
    val articleId: String? = state["articleId"]
    val articleUrl: String? = state["articleUrl"]
}
