package unnamed

/** An offset packed in one long, x high, y low. */
data class PackedOffset(val packedValue: Long)
