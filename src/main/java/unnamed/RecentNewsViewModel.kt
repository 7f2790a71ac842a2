/*
 * Keeps one SectionState for the block across configuration changes.
 */
package unnamed

import androidx.lifecycle.ViewModel

/** The home's "last news" block. */
class RecentNewsViewModel : ViewModel() {
    val section = SectionState()
}
