package unnamed

/** An element of a parsed document. */
typealias Element = Any
