package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A reader article's state: the article to show (none until one is set) and the text size of the reader's setting. */
class ReaderArticleViewModel(private val settings: SettingsSource) : ViewModel() {
    private val article = MutableLiveData<ArticleTemplate?>()
    val content: LiveData<ArticleTemplate?> = article

    private val textSize = MutableLiveData(settings.current.textSize)
    val displayState: LiveData<Float> = textSize

    fun show(template: ArticleTemplate) {
        article.value = template
    }

    /** Re-reads the text size, which the settings may have changed while the article was away. */
    fun refresh() {
        textSize.value = settings.current.textSize
    }
}
