package unnamed

import android.view.View
import tv.zenbetix.adsmanager.smartfeed.view.SmartFeedView

/** Binding of layout cell_smart_feed, whose root is the smart feed view. */
class SmartFeedBinding(override val root: SmartFeedView, val contentView: View, val columns: Int) : ViewBinding
