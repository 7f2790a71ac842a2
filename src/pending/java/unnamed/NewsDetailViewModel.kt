package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NewsDetailViewModel(
    newsId: String?,
    eventId: String?,
    obtainNewsDetailFactory: NewsDetailFactory
) : ViewModel() {

    val uiState: LiveData<NewsDetailContentState>

    val uiEvents: LiveData<NewsDetailContentEvents>

    init {
        val scope = viewModelScope
        // The delegate's work runs in viewModelScope and is cancelled when this ViewModel is
        // cleared.
        val delegate = obtainNewsDetailFactory.create(newsId, eventId, scope)
        uiState = delegate.uiState.asLiveData()
        uiEvents = delegate.uiEvents.asLiveData()
        scope.launch { delegate.load() }
    }
}
