package unnamed

import android.content.Context

/** A consent client for an application context and an optional key. */
class ConsentClientImpl(val context: Context, val key: String?) : ConsentClient
