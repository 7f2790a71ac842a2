/*
 * onCreateView stores the subclass's binding and returns its root, and onDestroyView clears it;
 * only this class may assign binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment whose view binding exists between onCreateView and onDestroyView, null otherwise. */
abstract class BindingFragment<B : ViewBinding> : Fragment() {
    var binding: B? = null
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the old view hierarchy be collected while the fragment lives on, for
        // example on the back stack.
        binding = null
    }
}
