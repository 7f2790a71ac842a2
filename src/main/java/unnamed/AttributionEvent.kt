package unnamed

import android.content.Context

/** An event for the install-attribution tracker: its name and values. */
data class AttributionEvent(val context: Context, val name: String, val values: Map<String, String>)
