/*
 * Reads the pager's arguments from its fragment and builds the view model with a new sections
 * factory.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the pager's view model for its fragment's arguments. */
class NewsDetailPagingViewModelFactory(
    private val newsRepository: NewsRepository, private val fragment: Fragment, private val contentRepository: ContentRepository,
) : ViewModelProvider.Factory {
    /**
     * Whatever class is requested, a NewsDetailPagingViewModel is returned; requireArguments
     * throws when the fragment has no arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsDetailPagingViewModel(
        newsRepository, NewsDetailPagingFragmentArgs.fromBundle(fragment.requireArguments()), CategoryViewModelFactory(contentRepository),
    ) as T
}
