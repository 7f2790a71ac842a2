package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/** Builds the image loader on the app's http client. */
class ImageLoaderFactory(
    private val context: Context,
    private val httpClient: OkHttpClient,
    private val sharedObjects: SharedObjects,
)
