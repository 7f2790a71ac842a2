package unnamed

class ReaderTrackingDatabaseImpl(override val driver: SqlDriver, val trackerEventsAdapter: TrackerEventsAdapter) :
    ReaderTrackingDatabase
