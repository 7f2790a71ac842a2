package unnamed

import com.telsanex.reader.tracking.model.ReadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Writes reader events to the database one at a time, in the order received, on appDispatcher.
 * Only start and end times are stored. Read events go to TrackerEvents through
 * MultiSinkCollector(28).
 */
class ReaderEventRecorder(
    private val appScope: CoroutineScope,
    val dispatchers: DispatcherProvider,
    val readerEventDb: ReaderTrackingDatabase,
    /** Called once a read event is stored: queues the work that sends the stored events. */
    val onRecorded: () -> Unit = {},
) {
    private val appDispatcher = dispatchers.io

    private val readEvents = MutableSharedFlow<ReadEvent>(extraBufferCapacity = 10)

    /** Records that a page was read. */
    fun track(event: ReadEvent) {
        readEvents.tryEmit(event)
    }

    /** Records a reading session. */
    suspend fun record(event: ReaderEvent) = eventChannel.send(event)


    /**
     * Holds at most 10 pending events. Further sends suspend until the consumer catches up.
     */
    private val eventChannel =
        Channel<ReaderEvent>(10)

    init {
        appScope.launch { readEvents.collect(MultiSinkCollector(28, this@ReaderEventRecorder)) }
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
