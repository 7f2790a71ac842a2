package com.batch.android.l0

import android.content.Context

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: its
// tracking module, which sends nothing in the stand-in.
class j {
    companion object {
        @JvmStatic
        fun l(module: j, context: Context) = Unit

        @JvmStatic
        fun m(module: j, events: List<*>) = Unit
    }
}
