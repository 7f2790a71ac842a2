package com.batch.android.e

import java.io.File

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: the
// order of its stored files.
object d0 {
    /** Older files first. */
    @JvmStatic
    fun b(a: File, b: File): Int = a.lastModified().compareTo(b.lastModified())
}
