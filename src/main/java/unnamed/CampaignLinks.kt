/*
 * Returns the data string of the launch intent, or null when the context is not an Activity or the
 * intent has no data.
 */
package unnamed

import android.app.Activity
import android.content.Context

/** The link the screen was opened with, which may carry UTM campaign parameters. */
object CampaignLinks {
    fun launchUrl(tracker: FirebaseAnalyticsTracker, context: Context): String? = (context as? Activity)?.intent?.dataString
}
