package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NewsDetailViewModel(
    newsId: String?,
    eventId: String?,
    obtainNewsDetailFactory: NewsDetailFactory
) : ViewModel() {

    val uiState: LiveData<NewsDetailContentState>

    val uiEvents: LiveData<NewsDetailContentEvents>

    /** Whether the article shown is a favourite. */
    val favoriteState: LiveData<Boolean>

    private val delegate: ContentAccessManager

    init {
        val scope = viewModelScope
        // The delegate's work runs in viewModelScope and is cancelled when this ViewModel is
        // cleared.
        delegate = obtainNewsDetailFactory.create(newsId, eventId, scope)
        uiState = delegate.uiState.asLiveData()
        uiEvents = delegate.uiEvents.asLiveData()
        favoriteState = uiState.map { it.news.newsItem.favorite }
        scope.launch { delegate.load() }
    }

    /** Adds the article to the favourites or removes it. */
    suspend fun toggleFavorite() = delegate.toggleFavorite()

    /** Loads the article again, e.g. once the user has subscribed; the url is the one it was opened with. */
    suspend fun getDetail(url: String?) {
        delegate.load()
    }
}
