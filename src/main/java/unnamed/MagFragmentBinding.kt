package unnamed

import android.view.View

/** The magazine screen's views; the kiosk's issue completes it. */
class MagFragmentBinding(val rootLayout: View)
