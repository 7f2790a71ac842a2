/*
 * Keeps state.state equal to the holder's current uiReceiver and refreshes it on every emission of
 * holder.flow.
 */
package unnamed

class SyncStateCollector(
    private val state: UiReceiverState,
    private val holder: PagingHolder
) {
    suspend fun collect() {
        // Set before collecting, so the state holds a value even before the first emission;
        // collect suspends until the flow completes.
        state.state = holder.uiReceiver
        holder.flow.collect {
            state.state = holder.uiReceiver
        }
    }
}
