/*
 * Inflates the subclass's binding in onCreateView and clears it in onDestroyView; on every resume,
 * a Lazy trackingAction whose value is a TrackingBundle goes to the app component's analytics
 * manager.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telsanex.avengers.components.AvengersApplication

/**
 * A fragment whose view is a binding: made in onCreateView, released in onDestroyView. Its
 * [trackingAction], when set, is its page view, sent each time it shows.
 */
abstract class BaseBindingFragment<B : LayoutBinding> : Fragment() {
    var binding: B? = null
    var trackingAction: Any? = null

    abstract fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): B

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    fun requireBinding(): B = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.getRoot()

    /**
     * Any other trackingAction, or null, sends nothing; a Lazy is evaluated on the first resume,
     * and the cast fails unless the application is an AvengersApplication.
     */
    override fun onResume() {
        super.onResume()
        ((trackingAction as? Lazy<*>)?.value as? TrackingBundle)?.let {
            ((requireContext().applicationContext as AvengersApplication).component.analyticsManager.get() as AnalyticsManager).trackPageView(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
