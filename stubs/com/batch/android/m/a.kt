package com.batch.android.m

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: the
// order of parameters.
object a {
    /** By key, as text. */
    @JvmStatic
    fun b(a: Map.Entry<*, *>, b: Map.Entry<*, *>): Int = a.key.toString().compareTo(b.key.toString())
}
