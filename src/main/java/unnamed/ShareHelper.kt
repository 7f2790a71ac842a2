package unnamed

import android.content.Context

/** Shares links through the system's share sheet. */
class ShareHelper(private val context: Context)
