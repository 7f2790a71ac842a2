package unnamed

/** An attribution event named [name] with [values]. */
class AnalyticsEventBuilder(val context: Any?, val name: String, val values: Map<String, String>)
