package unnamed

/** The arguments of a query taking two strings and a number. */
class TwoStringsLongQueryParams(val first: String?, val second: String?, val number: Long?)
