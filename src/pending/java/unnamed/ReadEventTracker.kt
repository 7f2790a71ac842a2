package unnamed

import com.telsanex.reader.tracking.model.ReadEvent

/**
 * Writes one ReadEvent into TrackerEvents, binding it at the given index.
 */
internal class ReadEventTracker(private val owner: ReaderEventRecorder, private val index: Int, private val readEvent: ReadEvent) {

    fun track() {
        val queries = (owner.readerEventDb as ReaderEventDatabaseImpl).trackerEventsQueries
        // Store the event with the current time in seconds, then notify the TrackerEvents listeners
        (queries.a as fl).c(
            2083182006,
            "INSERT OR IGNORE INTO TrackerEvents(date, type, event)\nVALUES (strftime('%s'), ?, ?)",
            ReadEventBinder(index, 4, queries, readEvent)
        )
        // This runs even when OR IGNORE skipped a conflicting row, so listeners can be notified
        // without a new row.
        queries.b(2083182006, TableNameEmitter.trackerEvents)
    }

}
