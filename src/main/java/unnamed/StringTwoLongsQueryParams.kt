package unnamed

/** The arguments of a query taking a string and two numbers. */
class StringTwoLongsQueryParams(val text: String?, val first: Long?, val second: Long?)
