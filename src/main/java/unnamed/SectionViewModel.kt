/*
 * View model holding a mutable page state flow that starts at a default PageState.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A section's news. */
class SectionViewModel : ViewModel() {
    val state = MutableStateFlow(PageState())
}
