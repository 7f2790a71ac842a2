/*
 * Wraps an AllMagsView, delegating that interface to it, and ties cleanup to the view lifecycle.
 * The init block registers the holder as an observer, and onDestroy detaches the pager adapter and
 * cancels whatever Job was stored in job.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telsanex.bliss.ui.all.AllMags.Target
import kotlinx.coroutines.Job

class AllMagsViewHolder(
  id: String,
  name: String,
  target: Target,
  viewLifecycleOwner: LifecycleOwner,
  val allMagsView: AllMagsView,
) : DefaultLifecycleObserver, AllMagsView by allMagsView {
    /**
     * Assigned by callers; onDestroy cancels it and resets it to null so it is not cancelled
     * twice.
     */
    var job: Job? = null

  fun setLoadingVisible(visible: Boolean) {
    if (visible) allMagsView.progressBar.visible() else allMagsView.progressBar.gone()
  }

  override fun onCreate(owner: LifecycleOwner) {
  }

  override fun onStart(owner: LifecycleOwner) {
    // Do nothing
  }

  override fun onResume(owner: LifecycleOwner) {
    // Do nothing
  }

  override fun onPause(owner: LifecycleOwner) {
    // Do nothing
  }

  override fun onStop(owner: LifecycleOwner) {
    // Do nothing
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Clearing the adapter drops the pager's reference to it once the view is destroyed.
    allMagsView.viewPager.adapter = null
    job?.cancel()
    job = null
  }

  init {
    viewLifecycleOwner.lifecycle.addObserver(this)
  }
}
