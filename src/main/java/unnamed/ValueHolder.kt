package unnamed

/** Holds a value that is read on demand. */
class ValueHolder(val value: Any?)
