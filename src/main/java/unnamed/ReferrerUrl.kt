package unnamed

import android.app.Activity
import android.net.Uri

/** The link the activity was opened from (the intent's referrer), or null. */
fun getReferrerUrl(activity: Activity): Uri? = activity.referrer
