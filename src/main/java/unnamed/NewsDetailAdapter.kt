/*
 * Shows one news article in a RecyclerView, as a single row held by a VideoNewsViewHolder that
 * gets all the adapter's constructor dependencies. The item is submitted through the list differ,
 * and the subscription flag is read whenever a row is bound. A change of that flag can reach a
 * bound row as the "isSubscribed" payload, which refreshes its paywall.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

class NewsDetailAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val layoutInflater: LayoutInflater,
    private val newsDeeplinkHandler: DeepLinkResolver,
    private val brandSetup: BrandSetup,
    private val listener: ArticleItemListener,
    private val subscriptionListener: SubscriptionListener,
    private val newsSettings: NewsSettings,
    private val newsConfig: NewsConfig,
    videoPlayerHelper: VideoPlayerHelper,
    private val trackingHelper: AnalyticsProvider,
    private val adsProvider: AdsProvider,
    private val accountHelper: AccountHelper
) : ListAdapter<NewsItemWrapper, RecyclerView.ViewHolder>(NewsItemWrapperDiffCallback) {
    /**
     * Read only while binding, so setting it alone changes nothing on screen until the row is
     * bound again or notified with the "isSubscribed" payload.
     */
    var subscribed: Boolean = false

    private val videoPlayerHelper: VideoPlayerHelper = videoPlayerHelper

    init {
        // Stable ids need getItemId to return a distinct id per item, taken here from the article
        // id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).newsData.article.id

    /** Shows the article, or nothing. */
    fun setItem(item: NewsItemWrapper?) = submitList(listOfNotNull(item))

    /**
     * One view type only, so onCreateViewHolder ignores viewType and the layout id serves only as
     * a type constant.
     */
    override fun getItemViewType(position: Int): Int = R.layout.cell_news_detail

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        val holder = holder as VideoNewsViewHolder
        val item = getItem(position)
        holder.bind(item, subscribed)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val holder = holder as VideoNewsViewHolder
        super.onBindViewHolder(holder, position, payloads)
        // A subscription change only needs the paywall of an already bound item to be refreshed
        if (payloads.contains("isSubscribed")) {
            val isSubscribed = subscribed
            // A holder that has never been bound has no newsItem, and its paywall is left
            // untouched.
            holder.newsItem?.let { newsItem ->
                holder.updatePaywall(holder.binding, newsItem.newsData.article.isPremium, isSubscribed)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VideoNewsViewHolder(
            binding = NewsItemBinding.inflate(layoutInflater, parent, false),
            lifecycleOwner = lifecycleOwner,
            layoutInflater = layoutInflater,
            newsDeeplinkHandler = newsDeeplinkHandler,
            brandSetup = brandSetup,
            listener = listener,
            subscriptionListener = subscriptionListener,
            newsSettings = newsSettings,
            newsConfig = newsConfig,
            videoPlayerHelper = videoPlayerHelper,
            trackingHelper = trackingHelper,
            adsProvider = adsProvider,
            accountHelper = accountHelper
        )
}
