package unnamed

/** Holds a source to convert. */
class SourceHolder(val source: Any?)
