/*
 * Holds the reader article's views and exposes the scroll view as the layout's root through
 * getRoot.
 */
package unnamed

import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import com.telsanex.bliss.baseui.components.view.TouchInterceptorView

/** The reader article's views: its scroll root, the tap-intercepting container and the article's WebView. */
class FragmentReaderArticleBinding(
    private val root: NestedScrollView,
    val articleContainer: TouchInterceptorView,
    val readerWebView: WebView,
) : LayoutBinding {
    /**
     * root is private, so callers reach it only through this.
     */
    override fun getRoot() = root
}
