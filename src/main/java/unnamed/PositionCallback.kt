package unnamed

/** Places a node between two positions. */
interface PositionCallback
