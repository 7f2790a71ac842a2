/*
 * Pairs paging's data flow with the receiver that the UI sends its events to.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** Paging data as the UI collects it: its flow and the receiver of UI events. */
interface PagingHolder {
    val flow: Flow<Any?>
    val uiReceiver: Any?
}
