package unnamed

import android.net.Uri

/**
 * Passes the uri unchanged to measurementManager.registerTrigger, with no checks here.
 */
internal suspend fun MeasurementClient.saveUri(uri: Uri) {
    measurementManager.registerTrigger(uri)
}
