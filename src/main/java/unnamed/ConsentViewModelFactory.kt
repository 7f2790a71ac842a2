package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the consent screen's view model on its consent client. */
class ConsentViewModelFactory(private val consentClient: ConsentClient) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConsentViewModel(consentClient) as T
}
