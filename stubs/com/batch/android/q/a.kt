package com.batch.android.q

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: the
// order of its in-app messages.
object a {
    /** By priority, highest first. */
    @JvmStatic
    fun b(a: com.batch.android.r.a, b: com.batch.android.r.a): Int = b.priority.compareTo(a.priority)
}
