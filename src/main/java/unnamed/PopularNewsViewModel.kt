/*
 * Keeps the block's section state across configuration changes.
 */
package unnamed

import androidx.lifecycle.ViewModel

/** The home's "most read" block. */
class PopularNewsViewModel : ViewModel() {
    val section = SectionState()
}
