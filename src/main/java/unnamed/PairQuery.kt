package unnamed

/** A query's two string arguments, bound at indexes 0 and 1 (DispatchLambda kinds 15 to 17). */
class PairQuery(val first: String?, val second: String?)
