package com.batch.android.q

import android.content.Context

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: the
// order of its in-app messages.
object a {
    /** By priority, highest first. */
    @JvmStatic
    fun b(a: com.batch.android.r.a, b: com.batch.android.r.a): Int = b.priority.compareTo(a.priority)

    /** Starts the in-app module with the app's context; the stand-in's has nothing to start. */
    @JvmStatic
    fun c(module: a, context: Context) = Unit
}
