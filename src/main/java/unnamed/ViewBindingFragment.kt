/*
 * Base for fragments built on a view binding. onCreateView asks the subclass to inflate a binding,
 * keeps it and returns its root, and onDestroyView drops it. The binding therefore exists only
 * between those two calls.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment showing one article through a view binding that lives as long as its view. */
abstract class ViewBindingFragment<B : ViewBinding> : Fragment(), ShareableNewsFragment {
    private var _binding: B? = null

    /**
     * Non-null access that throws NullPointerException before onCreateView or after onDestroyView.
     */
    val binding: B
        get() = _binding!!

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** The activity's tracker, for the rows this fragment shows. */
    fun trackingContext(): AnalyticsProvider = (requireActivity() as TrackedScreen).trackingHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not held while the fragment object lives on, as it
        // does on the back stack.
        _binding = null
    }
}
