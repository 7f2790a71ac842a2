/*
 * Sends every link the web view follows somewhere else: the resolver's in-app intent when it makes
 * one, otherwise a plain view intent for the system to route.
 */
package unnamed

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The article body's web view client: a link to another article opens it in the app, other links the browser. */
class VideoWebViewClient(private val context: Context, private val deepLinkResolver: DeepLinkResolver) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val intent = deepLinkResolver.createPathIntent(context, request.url)
            ?: android.content.Intent(android.content.Intent.ACTION_VIEW, request.url)
        context.startActivity(intent)
        // Returning true stops the web view from loading the URL itself, so the page stays where
        // it is.
        return true
    }
}
