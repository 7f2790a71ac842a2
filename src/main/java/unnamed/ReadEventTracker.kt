package unnamed

import com.telsanex.reader.tracking.model.ReadEvent
import kotlinx.coroutines.CoroutineScope

/** Stores one read event; the kiosk issue (9) brings the full class. */
class ReadEventTracker(val owner: ReaderEventRecorder, val hasDetails: Int, val event: ReadEvent, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
