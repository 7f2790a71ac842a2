/*
 * Builds a list screen whose empty message follows the adapter's item count: onCreateView inflates
 * the layout and sets a vertical LinearLayoutManager and the subclass's text, and
 * onViewStateRestored attaches an observer to whatever adapter the list has by then.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of the user's issues, with [emptyMessageRes] shown while it is empty. Its view models
 * come from the kiosk's factory.
 */
abstract class BaseIssueListFragment : Fragment() {
    @get:StringRes
    abstract val emptyMessageRes: Int
    var binding: ScreenBinding? = null
    var adapterHolder: Holder? = null
    /** The screen's tracker, for its views. */
    var tracking: Lazy<TrackingBundle>? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = MagsViewModelFactory.of(requireContext())

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentListBinding.inflate(inflater, container).also {
            binding = it
            it.list.layoutManager = LinearLayoutManager(inflater.context)
            it.empty.setText(emptyMessageRes)
        }.root

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Fails if binding is null or not a FragmentListBinding; onCreateView has just set it to
        // one.
        val binding = binding as FragmentListBinding
        // The adapter must be set before this runs, for example in onViewCreated, which comes
        // first; with no adapter, no observer is added.
        val adapter = binding.list.adapter ?: return
        // Only notifications that change the count are handled, because moves and range changes
        // keep it. Nothing runs at registration, so the visibility first changes at the next
        // notification.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
            fun update() {
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
