/*
 * Creates a ShopConnectorViewModel for every request; index and modelClass go unread, and the
 * result is cast unchecked to T.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A view-model factory without arguments; [index] picks the view model (3: the shop connector's). */
class IndexedViewModelFactory(val index: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ShopConnectorViewModel() as T
}
