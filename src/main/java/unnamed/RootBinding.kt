package unnamed

import android.view.View

/** A screen's root view; [kind] tells which layout it came from. */
class RootBinding(val kind: Int, val root: View)
