/*
 * eventsDao builds a new ReaderEventsDao on each call, all over the same driver.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

class ReaderTrackingDatabaseImpl(override val driver: SqlDriver, val trackerEventsAdapter: TrackerEventsAdapter) :
    ReaderTrackingDatabase {
    val trackerEventsQueries = TrackerEventsQueries(driver)

    override fun eventsDao() = ReaderEventsDao(driver)
}
