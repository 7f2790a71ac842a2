/*
 * Backs a thumbnail RecyclerView with a mutable page list whose size is the item count.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The reader's page thumbnails. */
abstract class PageThumbnailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * After this list changes, the adapter must be notified before the list redraws.
     */
    val pages = ArrayList<PageFile>()

    override fun getItemCount() = pages.size
}
