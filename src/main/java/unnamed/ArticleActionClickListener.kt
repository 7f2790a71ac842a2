/*
 * Handles a click on one of several article-screen controls, choosing the behaviour by the action
 * id fixed at construction. Ids 0 and 1 reach into the hosting NewsDetailActivity through the
 * owner view holder: 0 starts a signup flow and 1 records a paywall click and opens the paywall.
 * Id 2 removes the scroll view's sticky view. Any other id falls through to the video path, which
 * resolves the owner's video response, tracks an open-video event and asks the owner to load the
 * video.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.bliss.baseui.components.view.StickyScrollView
import com.telsanex.data.model.news.NewsItem
import com.telsanex.youpub.player.VideoData

class ArticleActionClickListener(private val owner: VideoNewsViewHolder, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Ids 0 and 1 cast the owner's activity to NewsDetailActivity, so a holder hosted
                // elsewhere makes the click throw.
                val activity = owner.newsActivity as NewsDetailActivity
                val accountHelper = activity.accountHelper
                val signupServiceBuilder = activity.signupServiceBuilder
                val service = activity.getString(R.string.pmc_sus_paywall_service)
                val articleInterface = activity.getString(R.string.pmc_sus_paywall_article_interface)
                val newsItem: NewsItem? = activity.newsState().newsItem
                // The article's public id is formatted into the content string; with no news item,
                // the nullable toString yields the text "null".
                val content = activity.getString(R.string.pmc_sus_paywall_article_content, newsItem?.publicId.toString())
                val signupService = signupServiceBuilder.build(service, articleInterface, content)
                val launcher = activity.provideActivityLauncher()
                (accountHelper as ReadingHistoryManager).startSignup(launcher, false, true, signupService)
                return
            }
            1 -> {
                val activity = owner.newsActivity as NewsDetailActivity
                val newsItem: NewsItem? = activity.newsState().newsItem
                // Tracking runs only when both the item and its title exist; the paywall below
                // opens either way, unless paywallHost is null.
                if (newsItem != null && newsItem.title != null) {
                    val buttonName = activity.getString(R.string.news_premium_paywall_buy_button)
                    val title = activity.newsState().newsItem?.title ?: ""
                    val trackingHelper = activity.trackingHelper
                    val screenEvent = ScreenEvent("article", "click_paywall_article", title, null)
                    val bundle = Bundle()
                    bundle.putString("screen_type", "article_page")
                    bundle.putString("button_name", buttonName)
                    bundle.putString("content_title", title)
                    val bundleEvent = FirebaseEvent("paywall_click", bundle)
                    trackingHelper.trackEvent(TrackingEvent(eppEvent = screenEvent, firebaseEvent = bundleEvent))
                }
                // Fails when the account helper has not been injected yet
                activity.accountHelper
                val paywallHost = activity.paywallHost()
                if (paywallHost != null) {
                    PaywallNavigator.openPaywall(paywallHost, PaywallOrigin.ARTICLE_BODY)
                }
                return
            }
            2 -> {
                val scrollView: StickyScrollView = owner.binding.stickyScrollView
                if (!scrollView.isAnimatingStickyView) {
                    val stickyView = scrollView.stickyView
                    if (stickyView != null) {
                        if (scrollView.animateStickyViewRemoval) {
                            // The flag is raised before the 150 ms shrink-and-fade starts, so the
                            // guard above ignores further clicks while it stays set.
                            scrollView.isAnimatingStickyView = true
                            stickyView.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.5f).setDuration(150L)
                                .setInterpolator(AccelerateInterpolator())
                                .withEndAction(DispatchRunnable(24, scrollView, stickyView))
                        } else {
                            scrollView.clearStickyView()
                        }
                    }
                }
                return
            }
        }

        // Reached only for ids other than 0 to 2; a missing item, video response or resolved pair
        // ends the click silently.
        val videoResponse = owner.newsItem?.videoResponse ?: return
        val pair = VideoNewsViewHolder.resolveVideo(videoResponse) ?: return
        val videoItem: VideoItem = pair.first
        val videoData: VideoData = pair.second
        // The event is tracked before loading and only when the response carries a news entry; a
        // missing link is sent as an empty string.
        owner.newsItem?.videoResponse?.news?.let {
            val trackingHelper = owner.trackingHelper
            val href = it.link ?: ""
            trackingHelper.trackEvent(TrackingEvent(eppEvent = ScreenEvent("Article", "open-video", href, null)))
        }

        owner.loadVideo(videoItem, videoData)
    }
}
