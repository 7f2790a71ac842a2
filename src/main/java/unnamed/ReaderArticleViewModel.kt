/*
 * show sets the article. load fetches it on the IO dispatcher and passes it to show back on
 * viewModelScope's main dispatcher, because setting LiveData.value requires the main thread. The
 * text size is read from the settings at creation, and after that only on refresh.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A reader article's state: the article to show (none until one is set) and the text size of the reader's setting. */
class ReaderArticleViewModel(private val settings: SettingsSource) : ViewModel() {
    private val article = MutableLiveData<ArticleTemplate?>()
    val content: LiveData<ArticleTemplate?> = article

    private val textSize = MutableLiveData(settings.current.textSize)
    val displayState: LiveData<Float> = textSize

    fun show(template: ArticleTemplate) {
        article.value = template
    }

    /** Shows the article that [source] gives, read off the main thread. */
    fun load(source: () -> ArticleTemplate) = viewModelScope.launch {
        // A failing source is only logged, so content keeps its previous value.
        runCatching { withContext(Dispatchers.IO) { source() } }.onSuccess(::show).onFailure { AppLog.log("reader article: $it") }
    }

    /** Re-reads the text size, which the settings may have changed while the article was away. */
    fun refresh() {
        textSize.value = settings.current.textSize
    }
}
