package com.batch.android.e

import android.content.Context

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: the
// runner of its background tasks, which the stand-in has none of.
object v {
    @JvmStatic
    fun b(context: Context, task: com.batch.android.y0.c) = Unit
}
