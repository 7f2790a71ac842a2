package unnamed

import kotlinx.coroutines.withContext

/** Sends the reading events waiting in the tracking database. */
class ReaderTrackingSender(
    private val dispatchers: DispatcherProvider,
    private val logger: AppLogger,
    private val readerTrackingDatabase: ReaderTrackingDatabase,
) {
    /**
     * True once no event is left waiting. The tracking endpoint that takes the events comes with
     * the reader's tracking; until then a waiting event keeps the work pending.
     */
    suspend fun send(): Boolean = withContext(dispatchers.io) {
        readerTrackingDatabase.driver.executeQuery(
            null, "SELECT count(*) FROM TrackerEvents", { cursor ->
                cursor.next()
                app.cash.sqldelight.db.QueryResult.Value(cursor.getLong(0) == 0L)
            }, 0
        ).value
    }
}
