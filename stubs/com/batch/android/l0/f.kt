package com.batch.android.l0

import android.content.Context

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: its
// in-app messaging module, which shows nothing in the stand-in.
class f {
    companion object {
        @JvmStatic
        fun i(module: f, message: com.batch.android.v.d) = Unit

        @JvmStatic
        fun k(module: f, context: Context) = Unit
    }
}
