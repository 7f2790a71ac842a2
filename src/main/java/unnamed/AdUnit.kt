package unnamed

/** An ad slot, by its id. */
data class AdUnit(val id: String)
