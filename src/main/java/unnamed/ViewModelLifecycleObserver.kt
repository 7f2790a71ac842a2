/*
 * Binds a reader article view model to a lifecycle: on every resume, the first one included, it
 * calls refresh.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Refreshes the reader article's view model each time its view resumes. */
class ViewModelLifecycleObserver(val kind: Int, private val viewModel: ReaderArticleViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = viewModel.refresh()
}
