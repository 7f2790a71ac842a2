package unnamed

import androidx.lifecycle.ViewModel

/** A view model paging issue lists. */
abstract class IssuePaginationViewModel : ViewModel()
