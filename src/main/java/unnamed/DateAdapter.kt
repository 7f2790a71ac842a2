package unnamed

/** Column adapter of dates, stored as ISO-8601 text. */
class DateAdapter(val kind: Int = 0)
