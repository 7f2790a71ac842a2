package unnamed

/** A read-only snapshot: its id, the ids invalid in it, and the observer of its reads. */
class ReadonlyEntry(id: Long, val invalid: IdSet, val readObserver: (Any?) -> Any?) : SnapshotEntry(id)
