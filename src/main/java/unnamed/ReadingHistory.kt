package unnamed

import android.content.Context

/** The articles the user has opened. */
class ReadingHistory(private val context: Context)
