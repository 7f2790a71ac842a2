/*
 * Creates the subclass's binding in onCreateView, keeps it in binding and returns its root, then
 * drops it in onDestroyView, so the fragment holds no view once its view is gone.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment holding its view binding [B] while its view exists. */
abstract class BaseAllMagsFragment<B : ScreenBinding> : Fragment() {
    var binding: B? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** The view shown when there is nothing to page. */
    abstract fun getRootView(): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Read binding only between those two callbacks; it is null at any other time.
        binding = null
    }
}
