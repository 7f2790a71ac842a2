package unnamed

/** An event as category, action, label and value. */
class ScreenEvent(val category: String, val action: String, val label: String, val value: Long?)
