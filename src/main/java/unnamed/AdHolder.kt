/*
 * Adds one ad banner row to a category page's ConcatAdapter and serves as the section's own view.
 * The row is inflated from cell_ad_banner_section, bound with the lifecycle owner and ads
 * provider, and given an ad unit built from pageId. Without a pageId the block adds nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.Category

/** An ad banner block of a category's page, for the ad page [pageId]. */
class AdHolder(
    val item: AdItem,
    val category: Category,
    val lifecycleOwner: LifecycleOwner,
    val tagClickListener: TagClickListener,
    val adsProvider: AdsProvider,
    val binding: CategoryNewsBinding,
    val viewModelFactory: ArticleViewModelFactory,
    val newsClickListener: NewsClickListener,
    val pageId: String?,
    val onCompanionAdLoaded: () -> Unit,
) : SectionHolder, SectionView {
    override fun create(inflater: LayoutInflater, adapter: ConcatAdapter): SectionView? {
        // No page id means no ad slot: nothing is added, and null tells the caller there is no
        // section view.
        val pageId = pageId ?: return null
        adapter.addAdapter(object : RecyclerView.Adapter<AdBannerViewHolder>() {
            // Always exactly one row, the banner.
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                AdBannerViewHolder(inflater.inflate(R.layout.cell_ad_banner_section, parent, false), lifecycleOwner, adsProvider)
            // The local pageId shadows the nullable property, so the captured value is non-null;
            // each bind wraps it in a fresh AdUnit.
            override fun onBindViewHolder(holder: AdBannerViewHolder, position: Int) = holder.bind(AdBannerItem(AdUnit(pageId)))
        })
        // Returns the holder itself, since it also implements SectionView.
        return this
    }
}
