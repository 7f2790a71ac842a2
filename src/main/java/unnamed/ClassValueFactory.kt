package unnamed

/** Computes the value cached for a class. */
typealias ClassValueFactory = (Class<*>) -> Any
