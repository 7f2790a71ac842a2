/*
 * Holds a smart feed view as a RecyclerView row.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import tv.zenbetix.adsmanager.smartfeed.view.SmartFeedView

class SmartFeedViewHolder(val view: SmartFeedView) : RecyclerView.ViewHolder(view)
