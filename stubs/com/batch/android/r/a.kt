package com.batch.android.r

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: an
// in-app message with its priority.
class a(@JvmField val priority: Int)
