package unnamed

/** The argument of a query taking one string. */
class StringQueryParams(val value: String?)
