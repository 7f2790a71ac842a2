/*
 * Builds a ReaderArticleViewModel from the application in the creation extras. It then starts
 * loading the article of issue id from the kiosk's remote source, unless the article name is
 * empty; in that case content stays null.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Makes the reader article's view model, over the app's news settings, showing the article [article] of the issue [id]. */
class ReaderArticleViewModelFactory(val router: ArticleViewModelFactory, val id: String, val article: String) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws if the extras carry no application.
        val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
        val viewModel = ReaderArticleViewModel(ArticleModule.newsSettings(app).settingsSource)
        // The article's text comes from the kiosk catalogue.
        val kiosk = (MagsViewModelFactory.of(app).repository as MagazineRepositoryImpl).dataSource.remote
        if (article.isNotEmpty()) viewModel.load { kiosk.article(id, article) }
        return viewModel as T
    }
}
