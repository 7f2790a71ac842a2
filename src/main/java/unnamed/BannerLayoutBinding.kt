package unnamed

import android.widget.FrameLayout
import tv.zenbetix.adsmanager.banner.view.BannerView

/** A banner cell (layout cell_ad_banner_section). */
class BannerLayoutBinding(val root: FrameLayout, val advertBannerView: BannerView, val kind: Int)
