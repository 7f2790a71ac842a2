package com.batch.android.j0

import android.content.Context

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: a module
// started with the app's context; the stand-in's has nothing to start.
class a {
    companion object {
        @JvmStatic
        fun a(module: a, context: Context) = Unit
    }
}
