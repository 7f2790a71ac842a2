/*
 * Provides the driver and a dao over it for the stored events.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The reading events waiting to be sent. */
interface ReaderTrackingDatabase {
    val driver: SqlDriver

    fun eventsDao(): ReaderEventsDao
}
