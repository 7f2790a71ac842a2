package unnamed

/** A hit: category, action, label and an optional value. */
data class ScreenEvent(val category: String, val action: String, val label: String?, val value: Long?)
