/*
 * Turns a fixed list of video items into RecyclerView rows, one row per item. Each row reuses the
 * small news cell layout and shows only the item's title.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

/** The rows of an article's videos, by title. */
class VideoRowsAdapter(private val videos: List<VideoItem>) : RecyclerView.Adapter<VideoItemViewHolder>() {
    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        // The row is inflated against the parent but not attached to it, because the RecyclerView
        // adds the row itself.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.cell_news_item_small, parent, false)
        return VideoItemViewHolder(this, VideoItemBinding(root, root.findViewById(R.id.titleTV)))
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        holder.itemBinding.titleTV.text = videos[position].title
    }
}
