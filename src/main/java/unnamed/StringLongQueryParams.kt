package unnamed

/** The arguments of a query taking a string and a number. */
class StringLongQueryParams(val text: String?, val number: Long?)
