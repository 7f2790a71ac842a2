/*
 * Reads the site and ids from saved state once, at construction. It then starts a single load
 * whose result replaces the loading state in detail.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Loads the slideshow its screen was opened with (the intent's extras) into [detail]. */
class SlideshowViewModel(dependency: SlideshowDependency, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Callers see it read-only; only the init block writes it, by casting back to MutableLiveData.
     */
    val detail: LiveData<DetailLoadState> = MutableLiveData(DetailLoadState.loading())

    init {
        // The site falls back to the dependency's default when the extras lack one. Both ids may
        // stay null and are passed on as they are.
        val site = savedStateHandle.get<String>(EXTRA_SITE) ?: dependency.site
        val threadId = savedStateHandle.get<Int>(EXTRA_SLIDESHOW_ID)
        val genericId = savedStateHandle.get<String>(EXTRA_GENERIC_ID)
        // The load runs in viewModelScope, so clearing the view model cancels it and detail keeps
        // its last value.
        viewModelScope.launch {
            (detail as MutableLiveData).value = dependency.load(site, threadId, genericId)
        }
    }

    companion object {
        const val EXTRA_SITE = "site"
        const val EXTRA_SLIDESHOW_ID = "slideshowId"
        const val EXTRA_GENERIC_ID = "genericId"
    }
}
