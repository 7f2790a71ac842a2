package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Writes reader events to the database one at a time, in the order received, on appDispatcher.
 * Only start and end times are stored.
 */
class ReaderEventRecorder(
    private val appScope: CoroutineScope,
    private val appDispatcher: CoroutineDispatcher,
    private val readerEventDb: ReaderEventDb
) {


    /**
     * Holds at most 10 pending events. Further sends suspend until the consumer catches up.
     */
    private val eventChannel =
        Channel<ReaderEvent>(10)

    init {
        // The consumer lives as long as appScope and stops when the channel is closed.
        appScope.launch {
            eventChannel.consumeEach { event ->
                withContext(appDispatcher) {
                    readerEventDb.eventsDao().insertEvent(
                        ReaderEventEntity(
                            endTime = event.endTime,
                            startTime = event.startTime
                        )
                    )
                }
            }
        }
    }
}
