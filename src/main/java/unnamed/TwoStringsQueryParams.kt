package unnamed

/** The arguments of a query taking two strings. */
class TwoStringsQueryParams(val first: String?, val second: String?)
