package unnamed

/** The argument of a query taking one number. */
class LongQueryParams(val number: Long?)
