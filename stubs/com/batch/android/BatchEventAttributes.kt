package com.batch.android

// Stand-in for the Batch push SDK's event data (not served).
class BatchEventAttributes(val values: Map<String, Any?> = emptyMap())
