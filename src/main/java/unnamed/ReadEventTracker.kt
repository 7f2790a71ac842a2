package unnamed

import com.telsanex.reader.tracking.model.ReadEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Writes one ReadEvent into TrackerEvents, with the given type.
 */
internal class ReadEventTracker(private val owner: ReaderEventRecorder, private val type: Int, private val readEvent: ReadEvent, private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = track()

    fun track() {
        val queries = (owner.readerEventDb as ReaderTrackingDatabaseImpl).trackerEventsQueries
        // Store the event with the current time in seconds, then notify the TrackerEvents listeners
        queries.driver.execute(
            2083182006,
            "INSERT OR IGNORE INTO TrackerEvents(date, type, event)\nVALUES (strftime('%s'), ?, ?)",
            2,
            ReadEventBinder(type, 4, queries, readEvent)
        )
        // This runs even when OR IGNORE skipped a conflicting row, so listeners can be notified
        // without a new row.
        queries.driver.notifyListeners(*TableNameEmitter.trackerEvents)
        owner.onRecorded()
    }

}
