/*
 * Builds a NavBackStackEntry by wrapping the Context in Navigation's internal NavContext and
 * passing the destination, arguments, lifecycle state and view-model store provider straight to
 * NavBackStackEntry.create.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider

object BackStackEntryFactory {
    fun create(context: Context, destination: NavDestination, arguments: Bundle?, state: Lifecycle.State, viewModel: NavViewModelStoreProvider?) =
        NavBackStackEntry.create(androidx.navigation.internal.NavContext(context), destination, arguments, state, viewModel)
}
