package unnamed

/** A query's one string argument. */
class ValueQuery(val value: String?)
