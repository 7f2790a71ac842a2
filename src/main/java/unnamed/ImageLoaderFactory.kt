package unnamed

import android.content.Context

/** Builds the image loader on the app's http client. */
class ImageLoaderFactory(
    private val context: Context,
    private val httpClient: HttpClient,
    private val sharedObjects: SharedObjects,
)
