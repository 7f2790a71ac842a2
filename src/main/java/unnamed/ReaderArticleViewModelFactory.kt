package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Makes the reader article's view model, over the app's news settings, for the article [id] of [article]. */
class ReaderArticleViewModelFactory(val router: ArticleViewModelFactory, val id: String, val article: String) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        ReaderArticleViewModel(ArticleModule.newsSettings(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!).settingsSource) as T
}
