package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView
import tv.zenbetix.adsmanager.smartfeed.view.SmartFeedView

/**
 * Shows at most one cell, holding a single SmartFeedView.
 */
public class SmartFeedAdapter(
  recyclerView: RecyclerEmptyView,
  layoutInflater: LayoutInflater,
  public val lifecycleOwner: LifecycleOwner,
  public val adsProvider: AdsProvider,
) : RecyclerView.Adapter<SmartFeedViewHolder>() {
  public val recyclerView: RecyclerView = recyclerView

  public var hasHeader: Boolean = false
  public var feedKey: String? = null
  /** The article whose feed shows, and whether its loading started. */
  public var currentUrl: String? = null
  public var loadStarted: Boolean = false

  /**
   * The cell view is inflated once, when the adapter is constructed. It is not attached to the
   * RecyclerView here. A null inflate result throws.
   */
  public val binding: SmartFeedBinding = let {
    val view: View? = layoutInflater.inflate(R.layout.cell_smart_feed, recyclerView, false)
    if (view == null) {
      throw NullPointerException("rootView")
    }
    val castView = view as SmartFeedView
    SmartFeedBinding(castView, castView, 3)
  }

  init {
    setHasStableIds(true)
  }

  override fun getItemCount(): Int {
    // The cell exists only while feedKey is set.
    return if (feedKey != null) {
      1
    } else {
      0
    }
  }

  override fun getItemViewType(position: Int): Int {
    return R.layout.cell_smart_feed
  }

  /**
   * There is at most one item, so the layout id serves as its stable id.
   */
  override fun getItemId(position: Int): Long {
    return R.layout.cell_smart_feed.toLong()
  }

  /**
   * Always returns the same pre-inflated view. This relies on there being only one item.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartFeedViewHolder {
    val binding = this.binding
    return SmartFeedViewHolder(binding.contentView as SmartFeedView)
  }

  override fun onBindViewHolder(holder: SmartFeedViewHolder, position: Int) {
    // Nothing to bind.
  }
}
