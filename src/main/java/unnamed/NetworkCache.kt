/*
 * Names a network folder inside the app's cache directory; building the File does not create the
 * folder.
 */
package unnamed

import android.content.Context
import java.io.File

/** The folder the network answers are cached in. */
class NetworkCache(context: Context) {
    val directory = File(context.cacheDir, "network")
}
