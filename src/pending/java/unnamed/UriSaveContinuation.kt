package unnamed

import android.net.Uri

/**
 * Passes the uri unchanged to measurementManager.handleUri, with no checks here.
 */
internal suspend fun MeasurementClient.saveUri(uri: Uri) {
    measurementManager.handleUri(uri)
}
