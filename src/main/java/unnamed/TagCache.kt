package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** A list of small news cells (their title); a tap opens the news. */
class TagCache(context: Context, private val layoutId: Int, private val listener: ItemListener) :
    RecyclerView.Adapter<TagCache.Holder>() {
    /** What a small news cell's taps open. */
    interface ItemListener {
        fun onNewsClicked(sharedElements: Array<SharedElement>, news: NewsItem)
        fun onTagClicked(tag: Tag)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val inflater = LayoutInflater.from(context)
    private var items: List<NewsItem> = emptyList()

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].id

    fun setItems(news: List<NewsItem>) {
        items = news
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val news = items[position]
        holder.itemView.findViewById<TextView>(R.id.titleTV).text = news.title
        holder.itemView.setOnClickListener { listener.onNewsClicked(emptyArray(), news) }
    }
}
