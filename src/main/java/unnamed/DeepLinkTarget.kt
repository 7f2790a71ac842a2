package unnamed

import android.content.Context

/** A deep link's path in the app, with the id it opens. */
class DeepLinkTarget(val path: String, val id: String, val context: Context)
