/*
 * Connects a banner ad item to its row view. The constructor wraps the row's banner view in a
 * binding, and each bind asks the ads provider to load a banner only when the ad id changed.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.milibris.prisma.hbr.R
import tv.zenbetix.adsmanager.banner.view.BannerView

class AdBannerViewHolder(
    view: View,
    val lifecycleOwner: LifecycleOwner,
    val adsProvider: AdsProvider
) : BaseViewHolder<AdBannerItem>(view) {

    val binding: BannerLayoutBinding

    init {
        // Fails at construction time, naming the missing resource, if the layout lacks the banner
        // view.
        val advertBannerView = ViewBindingUtils.findChildViewById(view, R.id.advertBannerView) as BannerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.advertBannerView)
            )
        binding = BannerLayoutBinding(view as FrameLayout, advertBannerView, 1)
    }

    override fun bind(previousModel: AdBannerItem?, model: AdBannerItem?) {
        // A null model is ignored, and rebinding the same ad id skips the reload.
        if (model != null && previousModel?.ad?.id != model.ad.id) {
            adsProvider.loadBanner(lifecycleOwner, binding.advertBannerView, model.ad.id)
        }
    }
}
