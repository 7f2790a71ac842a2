package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A section's news; the news screens' issue completes it. */
class SectionViewModel : ViewModel() {
    val state = MutableStateFlow(PageState())
}
