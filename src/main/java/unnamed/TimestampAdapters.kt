package unnamed

/** The timestamp column adapter of a database. */
class TimestampAdapters(val timestampAdapter: TypeAdapter)
