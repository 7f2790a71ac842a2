package unnamed

/** A snapshot, by its id. */
open class SnapshotEntry(val id: Long)
