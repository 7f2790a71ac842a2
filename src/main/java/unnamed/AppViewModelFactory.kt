/*
 * Adapts a creation lambda to ViewModelProvider.Factory, and lets fragments reach the app
 * component through the application object.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.components.AvengersApplication

/** Makes a screen's view model from the app's wiring. */
class AppViewModelFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * Whatever class is asked for, the lambda's view model is returned through an unchecked cast,
     * so callers must request the type the lambda makes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/** The app's dependency component. */
fun Fragment.appComponent(): AppComponent = (requireContext().applicationContext as AvengersApplication).component
