/*
 * Factory that builds a SectionNewsPagingViewModel from its repository, category and type,
 * whatever class is requested.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsanex.data.model.news.Category

/** Makes a section list's view model for its [category] and [type]. */
class SectionNewsViewModelFactory(val repository: ContentRepository, val category: Category, val type: Int) : ViewModelProvider.Factory {
    /**
     * The unchecked cast means a request for another class fails with ClassCastException at the
     * caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SectionNewsPagingViewModel(repository, category, type) as T
}
