/*
 * Holds the article cell's views, found once by id after inflation, and groups the paywall's
 * account views in PaywallViews.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.baseui.components.view.StickyScrollView

/** Binding of layout cell_news_detail: one article's cell. */
class NewsItemBinding(
    override val root: View,
    val stickyScrollView: StickyScrollView,
    val titleTV: TextView,
    val textInfo: TextView,
    val contentTV: TextView,
    val newsPictureIV: AppCompatImageView,
    val videoContainerFL: FrameLayout,
    val playVideoBtn: View,
    val toggleView: View,
    val webView: WebView,
    val premiumContent: View,
    val viewPaywall: View,
    val paywallViews: PaywallViews,
) : ViewBinding {
    /**
     * Another name for stickyScrollView.
     */
    val stickyLayout: StickyScrollView
        get() = stickyScrollView

    class PaywallViews(val accountFlow: View, val loginTV: TextView, val subscribeBtn: Button, val signupBtn: Button)

    companion object {
        /**
         * Every id must exist in the inflated layout, with a matching view class. findViewById's
         * results go into non-null typed parameters, so a missing id throws a null-pointer error
         * and a wrong view class throws a cast error.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewsItemBinding {
            // With attachToParent true the inflater returns parent itself, so root and every
            // lookup then start from parent.
            val root = inflater.inflate(R.layout.cell_news_detail, parent, attachToParent)
            return NewsItemBinding(
                root, root.findViewById(R.id.stickyScrollView), root.findViewById(R.id.titleTV), root.findViewById(R.id.textInfo),
                root.findViewById(R.id.contentTV), root.findViewById(R.id.newsPictureIV), root.findViewById(R.id.videoContainerFL),
                root.findViewById(R.id.playVideoBtn), root.findViewById(R.id.toggleView), root.findViewById(R.id.webView),
                root.findViewById(R.id.premiumContent), root.findViewById(R.id.viewPaywall),
                PaywallViews(root.findViewById(R.id.accountFlow), root.findViewById(R.id.loginTV), root.findViewById(R.id.subscribeBtn), root.findViewById(R.id.signupBtn)),
            )
        }
    }
}
