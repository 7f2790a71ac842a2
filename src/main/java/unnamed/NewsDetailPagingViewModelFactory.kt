package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the pager's view model for its fragment's arguments. */
class NewsDetailPagingViewModelFactory(private val contentRepository: ContentRepository, private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NewsDetailPagingViewModel(contentRepository, NewsDetailPagingFragmentArgs.fromBundle(fragment.requireArguments())) as T
}
