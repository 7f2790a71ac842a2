package unnamed

import com.telsanex.bliss.ui.all.AllMags.Target

class AllMagsViewHolder(
  id: String,
  name: String,
  target: Target,
  viewLifecycleOwner: ScreenLifecycleOwner,
  val allMagsView: AllMagsView,
) : LifecycleCallbacks, AllMagsView by allMagsView {
    var job: BackgroundJob? = null

  fun setLoadingVisible(visible: Boolean) {
    if (visible) allMagsView.progressBar.visible() else allMagsView.progressBar.gone()
  }

  override fun onCreate(owner: ScreenLifecycleOwner) {
  }

  override fun onStart(owner: ScreenLifecycleOwner) {
    // Do nothing
  }

  override fun onResume(owner: ScreenLifecycleOwner) {
    // Do nothing
  }

  override fun onPause(owner: ScreenLifecycleOwner) {
    // Do nothing
  }

  override fun onStop(owner: ScreenLifecycleOwner) {
    // Do nothing
  }

  override fun onDestroy(owner: ScreenLifecycleOwner) {
    // Clears the adapter and cancels the job when the view is destroyed. Setting job to null stops
    // a later destroy from cancelling it again.
    allMagsView.viewPager.adapter = null
    job?.cancel()
    job = null
  }

  init {
    // Registers itself, so the lifecycle calls arrive without the caller adding an observer.
    viewLifecycleOwner.lifecycle.addObserver(this)
  }
}
