package com.batch.android.v

// Stand-in for a part of the Batch push SDK (not served), under the SDK's own short name: a
// message of its in-app module.
class d
