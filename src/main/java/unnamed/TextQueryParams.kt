package unnamed

/** The argument of a query matching one text. */
class TextQueryParams(val value: String?)
