package unnamed

import android.content.Context
import android.widget.FrameLayout

/** A header shown above a banner's ad. */
class HeaderView(context: Context) : FrameLayout(context)
