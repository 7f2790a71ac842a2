/*
 * RecyclerView holder whose item view is the root of the given row binding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class VideoItemViewHolder(
  private val adapter: VideoRowsAdapter,
  val itemBinding: VideoItemBinding
) : RecyclerView.ViewHolder(itemBinding.root)
