package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telsanex.data.model.news.NewsItem

/** A list of news cells of [layoutRes]; taps go to [listener]. */
class NewsListAdapter(context: Context, private val layoutRes: Int, private val listener: NewsListListener) :
    ListAdapter<NewsItem, NewsItemViewHolder>(NewsComparator) {
    private val inflater = LayoutInflater.from(context)
    private val cellListener = NewsCellListener(listener) { getItem(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsItemViewHolder(inflater.inflate(layoutRes, parent, false), cellListener, null)

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) = holder.bind(getItem(position))

    /** Taps on the cells of a news list, mapped to their news. */
    interface ItemListener : NewsListListener
}

/** News are the same when their apiId is; their cells change with their title, picture or favourite flag. */
object NewsComparator : DiffUtil.ItemCallback<NewsItem>() {
    override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem.apiId == newItem.apiId
    override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem) =
        oldItem.title == newItem.title && oldItem.isSamePicture(newItem) && oldItem.isSaved == newItem.isSaved
}

/** Maps a tap on a cell of a news list to its news, found by the cell's position. */
class NewsCellListener(private val listener: NewsListListener, private val newsAt: (Int) -> NewsItem?) : NewsItemListener {
    private fun news(view: View): NewsItem? {
        var cell = view
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        val position = (cell.parent as RecyclerView).getChildViewHolder(cell).bindingAdapterPosition
        return if (position == RecyclerView.NO_POSITION) null else newsAt(position)
    }

    override fun onNewsItemClick(view: View) {
        news(view)?.let(listener::onNewsItemClicked)
    }

    override fun onToggleBookmark(view: View, button: MaterialButton) {
        news(view)?.let { BookmarkToggle.toggle(view.context, it) }
    }

    override fun onCategoryClick(view: View) {
        news(view)?.tag?.let(listener::onTagClicked)
    }
}
