package unnamed

/** A user action for the audience trackers: category, action, label and value. */
class ScreenEvent(val category: String, val action: String, val label: String?, val value: Long?)
