package com.batch.android.y0

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: one of
// its background tasks.
class c
