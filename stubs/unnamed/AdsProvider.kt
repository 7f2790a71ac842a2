package unnamed

// Stand-in for the in-house ad service (the tv.zenbetix ads modules, not served): it serves no ad.
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import tv.zenbetix.adsmanager.banner.view.BannerView

/** The app's ads: interstitials between screens and banners; the ad service is a stand-in that serves none. */
class AdsProvider {
    /** Shows an interstitial when one is ready, then calls [onDone]; with none, calls it at once. */
    fun showInterstitial(activity: Activity, onDone: () -> Unit) = onDone()

    /** Asks for a banner of [adUnitId]; the banner is released with the screen. The stand-in serves no ad. */
    fun loadBanner(lifecycleOwner: LifecycleOwner, bannerView: BannerView, adUnitId: String) {
        lifecycleOwner.lifecycle.addObserver(bannerView)
    }
}
