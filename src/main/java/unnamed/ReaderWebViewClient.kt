/*
 * Sends every link the page tries to load to an ACTION_VIEW intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The reader article's WebView client: a link opens outside the reader. */
class ReaderWebViewClient(private val context: Context) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // NEW_TASK lets a context that is not an activity start the intent.
        context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Returning true stops the WebView from loading the link itself.
        return true
    }
}
