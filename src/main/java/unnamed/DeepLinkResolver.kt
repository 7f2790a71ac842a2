/*
 * Turns incoming links into news detail intents in two ways. Links whose host is article or news
 * pass their first path segment as the article id. Links on the brand's own web host pass their
 * full path, but only when it matches a configured article pattern.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telsanex.avengers.news.detail.NewsDetailActivity

/**
 * This class takes a Uri and resolves it into intents that point to the right activity
 */
class DeepLinkResolver(brandSetup: BrandSetup, newsSetup: NewsSetup) : DeepLinkHandler {

    val authority = Uri.parse((brandSetup as AppContactFormSetup).baseUrl).authority
    val pathPatterns = (newsSetup as DefaultNewsSetup).articlePathPatterns

    override fun createNewsIntent(context: Context, uri: Uri): Intent? {
        // Returns null for any other host, and also when an article or news link has no path
        // segments.
        return when (uri.host) {
            "article", "news" ->
                uri.pathSegments.firstOrNull()
                    ?.let { NewsDetailActivity.newIntent(context, it, null) }

            else -> null
        }
    }

    override fun createPathIntent(context: Context, uri: Uri): Intent? =
        if (uri.authority == authority) {
            // The whole path must match at least one pattern. If it matches none, the result is
            // null.
            uri.path?.takeIf { path ->
                pathPatterns.any { it.matcher(path).matches() }
            }?.run {
                NewsDetailActivity.newIntent(context, null, uri.path)
            }
        } else null
}
