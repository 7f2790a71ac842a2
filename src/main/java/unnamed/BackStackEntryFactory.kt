package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavViewModelStoreProvider

object BackStackEntryFactory {
    fun create(context: Context, destination: Destination, arguments: Bundle?, state: Lifecycle.State, viewModel: NavViewModelStoreProvider?) =
        BackStackEntry.create(androidx.navigation.internal.NavContext(context), destination, arguments, state, viewModel)
}
