package unnamed

import android.content.Context
import android.os.Bundle

/** Reports the content a screen shows, with its parameters. */
class ContentTracker(val context: Context, val params: Bundle)
