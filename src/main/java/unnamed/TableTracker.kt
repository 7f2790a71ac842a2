package unnamed

/** A database's table invalidation tracker, as a library's callback holds it. */
interface TableTracker
