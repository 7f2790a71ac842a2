/*
 * Small helpers over NewsContent. Example for isSavedFlag: userSaved null with saved true gives
 * true, and userSaved false with saved true gives false.
 */
package unnamed

import android.net.Uri

/** The user's own choice, when made, overrides the saved state that the server sent. */
fun isSavedFlag(content: NewsContent): Boolean = content.userSaved ?: content.saved

/**
 * False for null, empty and whitespace-only urls.
 */
fun isNotEmptyUrl(url: String?): Boolean = !url.isNullOrBlank()

/** The article's web url tagged for campaign tracking; null without a web url. */
fun NewsContent.buildUrlWithUtm(brand: BrandSetup): String? {
    val url = webUrl?.takeIf { isNotEmptyUrl(it) } ?: return null
    // Parameters are appended, not replaced: existing query parameters stay, and a url that
    // already carries utm_source ends up with two.
    return Uri.parse(url).buildUpon()
        .appendQueryParameter("utm_source", brand.utmSource)
        .appendQueryParameter("utm_medium", "app")
        .appendQueryParameter("utm_campaign", "share")
        .build().toString()
}
