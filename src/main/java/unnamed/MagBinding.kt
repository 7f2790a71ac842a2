package unnamed

import android.widget.ProgressBar

/** The magazine screen's progress bar (DispatchLambda kind 1). */
class MagBinding(val progressBar: ProgressBar)
