package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Handles the app's links that it knows. */
interface DeepLinkHandler {
    /** The intent of an app link (its own scheme), or null when the link is not one it opens. */
    fun createNewsIntent(context: Context, uri: Uri): Intent?

    /** The intent of a web link (the brand's site), or null when the link is not one it opens. */
    fun createPathIntent(context: Context, uri: Uri): Intent?
}
