package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A list that refreshes on swipe and shows its progress. */
class RefreshableListBinding(val swipeLayout: SwipeRefreshLayout, val progressView: ProgressViewBinding)
