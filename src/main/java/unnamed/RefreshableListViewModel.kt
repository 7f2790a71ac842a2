/*
 * Contract for list screens that expose their loading state as observable LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

/** A list's loading state, which its NewsListBinder shows. */
interface RefreshableListViewModel {
    val items: LiveData<UiState>
}
