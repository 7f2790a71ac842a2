/*
 * Bundles a context, the host's lifecycle state and an optional view-model store provider; the
 * lifecycle state is private and is read only through hostLifecycleState().
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavViewModelStoreProvider

/** What a navigation controller hands to the back stack entries it makes. */
class NavHostState(val context: Context, private val lifecycleState: Lifecycle.State, val viewModel: NavViewModelStoreProvider?) {
    fun hostLifecycleState(): Lifecycle.State = lifecycleState
}
