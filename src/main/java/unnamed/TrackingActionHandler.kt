/*
 * Dispatches tracking commands to each enabled tracker, with the command type selected by `kind`.
 * The companion holds eight shared instances. Even kinds 0, 2, 4 and 6 handle page hits, sessions,
 * actions and events, while the odd kinds route their argument to the `Throwable` overload, which
 * logs it. Each tracker is handled inside its own try/catch, so one failing tracker is logged and
 * the loop moves on to the next. When `TrackingManager.debug` is set, commands are logged instead
 * of sent. The page-hit path goes as far as skipping the send entirely.
 */
package unnamed

import android.util.Log
import net.wysistat.sdk.Wysistat

class TrackingActionHandler(private val kind: Int) : (Any?) -> Unit {

    companion object {
        @JvmField
        val hitPageHandler = TrackingActionHandler(0)
        @JvmField
        val hitPageErrorHandler = TrackingActionHandler(1)
        @JvmField
        val trackSessionHandler = TrackingActionHandler(2)
        @JvmField
        val trackSessionErrorHandler = TrackingActionHandler(3)
        @JvmField
        val trackActionHandler = TrackingActionHandler(4)
        @JvmField
        val trackActionErrorHandler = TrackingActionHandler(5)
        @JvmField
        val trackEventHandler = TrackingActionHandler(6)
        @JvmField
        val trackEventErrorHandler = TrackingActionHandler(7)
    }

    /**
     * Each branch casts `p1` to the command type its kind expects. Passing an instance the wrong
     * type throws before any tracker runs.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val command = p1 as HitPageCommand
                for (tracker in command.trackers) {
                    if (tracker.settings.enabled) {
                        try {
                            val action = command.action
                            if (TrackingManager.debug) {
                                TrackingManager.logDebug("$tracker: Hit page -> action:$action")
                                TrackingManager.logDetails(tracker, action.context)
                                // In debug mode the page hit is only logged, and `continue` skips
                                // the send for this tracker.
                                continue
                            }
                            val context = action.context
                            // Every enabled tracker is cast to `WysistatTracker` here. A failed
                            // cast is caught and logged like any other tracker error.
                            val wysistatTracker = tracker as WysistatTracker
                            if (wysistatTracker.sendPageHits) {
                                val pageName = context.pageName()
                                if (pageName != null) {
                                    // A page with no name is not sent, and neither is any page
                                    // when `sendPageHits` is off.
                                    Wysistat.send(pageName)
                                }
                            }
                        } catch (e: Throwable) {
                            TrackingManager.logError("HitPageAction: error", e)
                        }
                    }
                }
            }
            // The session branch only logs, and only in debug mode. With no live activity,
            // trackers are skipped entirely.
            2 -> {
                val command = p1 as TrackSessionCommand
                val activityRef = command.activityRef
                val activity = activityRef.get()
                if (activity != null) {
                    for (tracker in command.trackers) {
                        if (tracker.settings.enabled) {
                            try {
                                if (TrackingManager.debug) {
                                    TrackingManager.logDebug("$tracker: Track session")
                                }
                            } catch (e: Throwable) {
                                TrackingManager.logError("TrackActivitySession: error", e)
                            }
                        }
                    }
                }
                // The weak reference is cleared whether or not the activity was still alive, so
                // the command does not hold it past this call.
                activityRef.clear()
            }
            4 -> {
                val command = p1 as TrackActionCommand
                for (tracker in command.trackers) {
                    if (tracker.settings.enabled) {
                        try {
                            val action = command.action
                            if (TrackingManager.debug) {
                                // Debug mode logs both the action and its parameters for each
                                // enabled tracker.
                                TrackingManager.logDebug("$tracker: Hit event -> action:$action}")
                                TrackingManager.logDetails(tracker, action.params)
                            }
                            // Out of debug the hit reaches a tracker that sends events (the audience counter's).
                            if (!TrackingManager.debug) (tracker as? AnalyticsTracker)?.trackEvent(AnalyticsEvent(action.action,
                                action.params.orEmpty().map { AnalyticsProperty(it.key, it.value, null, 0) }, action.category, action.label, action.referrer, 0))
                        } catch (e: Throwable) {
                            // Errors from building the event, including parameter mapping, are
                            // caught here per tracker.
                            TrackingManager.logError("TrackAction: error", e)
                        }
                    }
                }
            }
            // The event branch sends nothing and only logs the event name while debugging.
            6 -> {
                val command = p1 as TrackEventCommand
                for (tracker in command.trackers) {
                    if (tracker.settings.enabled) {
                        try {
                            val eventName = command.eventName
                            if (TrackingManager.debug) {
                                TrackingManager.logDebug("$tracker: Track event -> event:$eventName")
                            }
                        } catch (e: Throwable) {
                            TrackingManager.logError("TrackEventAction: error", e)
                        }
                    }
                }
            }
            else -> invoke(p1 as Throwable)
        }
    }

    /**
     * Receives the error-handler kinds and logs the throwable at error level under a fixed tag.
     */
    fun invoke(e: Throwable) {
        Log.e("TAG-Witness", "error", e)
    }
}
