package unnamed

import android.app.Application

/** How push notifications are set up: the push service key, the icon and the accent colour. */
class PushConfig(
    val application: Application,
    val pushProviderId: String,
    val smallIcon: Int,
    val accentColor: Int?,
)
