package unnamed

/** A query's one argument (a string or a collection of strings), with the query's kind. */
class ArgumentQuery(val kind: Int, val argument: Any?)
