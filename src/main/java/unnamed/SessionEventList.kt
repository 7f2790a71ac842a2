/*
 * Appends each added event to a public mutable list, keeping arrival order and duplicates.
 */
package unnamed

import com.facebook.appevents.AppEvent

/** The app events of one app and token, waiting to be sent (internal in the Facebook SDK). */
class SessionEventList {
    val events = mutableListOf<AppEvent>()

    fun addEvent(event: AppEvent) {
        events += event
    }
}
