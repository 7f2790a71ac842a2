/*
 * Appends each tracking parameter to a URI's query in the map's order, with values encoded and
 * existing parameters kept. It also builds a one-line device summary that ends with the tracker's
 * user id.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build

/** Helpers the trackers share: link tagging and the device description. */
object AnalyticsUtils {
    /** The url with each tracking parameter added to its query. */
    fun resolve(url: Uri, parameters: TrackingParameters): String =
        parameters.values.entries.fold(url.buildUpon()) { builder, (key, value) -> builder.appendQueryParameter(key, value) }
            .build().toString()

    /**
     * For example "Maker Model, Android 14, app.package, user 42"; a null user id prints as null.
     */
    fun deviceInfo(tracker: TrackerContract, context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}, ${context.packageName}, user ${tracker.getUserId()}"
}
