/*
 * Holds the tracking state for the whole process: providers, four hit streams and the consent
 * logic. The combine functions turn a hit and the current provider list into a command that keeps
 * only the StatusTracker providers. The handler functions pass each command, or each stream
 * failure, to the matching TrackingActionHandler member. observeConsentReader runs until its
 * reader's consents flow ends and switches every registered tracker and provider on or off.
 */
package unnamed

import android.app.Application
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.Job

/** The tracking SDK's global state: the providers, the hit streams and the consent that gates the trackers. */
object TrackingState {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    /**
     * When true, every consent is treated as refused: a granted consent still gives granted false,
     * so every tracker is turned off.
     */
    var isOptout = false
    var isDebug = false
    var disposables = DisposableBag()
    /**
     * A BehaviorSubject replays its latest list. Before any list is pushed, value is null, which
     * the consent loop treats as empty.
     */
    val analyticsProviders: BehaviorSubject<List<Any?>> = BehaviorSubject.create()
    val trackingProviders: BehaviorSubject<List<Any?>> = BehaviorSubject.create()
    /**
     * PublishSubjects deliver only to current subscribers, so hits emitted before anyone
     * subscribes are lost.
     */
    val onTrackEvent: PublishSubject<String> = PublishSubject.create()
    val onHitPage: PublishSubject<PageHit> = PublishSubject.create()
    val onTrackSession: PublishSubject<java.lang.ref.WeakReference<android.app.Activity>> = PublishSubject.create()
    val onTrackAction: PublishSubject<ActionHit> = PublishSubject.create()
    val defaultUserProperties = HashMap<Int, UserProperty>()
    var trackingConsentReader: ConsentReader? = null
    var lifecycleHandlerJob: Job? = null
    /** The trackers that consent turns on and off. */
    val statusTrackers = ArrayList<Any>()
    val statusConsumers = ArrayList<Any?>()

    /**
     * An empty list, or one without StatusTracker providers, gives a command with no trackers.
     */
    fun combineTrackEvent(eventName: String, trackers: List<Any?>) =
        TrackEventCommand(eventName, trackers.filterIsInstance<StatusTracker>())

    fun combineHitPage(action: PageHit, trackers: List<Any?>) =
        HitPageCommand(action, trackers.filterIsInstance<StatusTracker>())

    fun combineTrackSession(activityRef: java.lang.ref.WeakReference<android.app.Activity>, trackers: List<Any?>) =
        TrackSessionCommand(activityRef, trackers.filterIsInstance<StatusTracker>())

    fun combineTrackAction(action: ActionHit, trackers: List<Any?>) =
        TrackActionCommand(action, trackers.filterIsInstance<StatusTracker>())

    fun trackEventHandler(command: TrackEventCommand) = TrackingActionHandler.trackEventHandler(command)
    fun hitPageHandler(command: HitPageCommand) = TrackingActionHandler.hitPageHandler(command)
    fun trackSessionHandler(command: TrackSessionCommand) = TrackingActionHandler.trackSessionHandler(command)
    fun trackActionHandler(command: TrackActionCommand) = TrackingActionHandler.trackActionHandler(command)
    /**
     * The error handlers are function values on TrackingActionHandler, invoked with the failure.
     */
    fun hitPageErrorHandler(e: Throwable) = TrackingActionHandler.hitPageErrorHandler.invoke(e)
    fun trackSessionErrorHandler(e: Throwable) = TrackingActionHandler.trackSessionErrorHandler.invoke(e)
    fun trackActionErrorHandler(e: Throwable) = TrackingActionHandler.trackActionErrorHandler.invoke(e)
    fun trackEventErrorHandler(e: Throwable) = TrackingActionHandler.trackEventErrorHandler.invoke(e)

    fun putDefaultUserProperty(property: UserProperty) {
        // A property replaces any earlier one with the same index: of two properties with index 3,
        // only the last remains.
        defaultUserProperties[property.index] = property
    }

    fun addStatusTrackers(tracker: Any) {
        // Duplicates are kept, so a tracker added twice is updated twice for each consent.
        statusTrackers += tracker
    }

    fun addStatusConsumers(value: Any?) {
        statusConsumers += value
    }

    /** Hands each consent the reader reports to every status tracker; an opt-out refuses whatever the choice. */
    suspend fun observeConsentReader(reader: ConsentReader) {
        // Suspends until the consents flow completes or the calling coroutine is cancelled.
        reader.consents.collect { consent ->
            val granted = consent.granted && !isOptout
            // The loop runs over a copy, so trackers added meanwhile cause no
            // ConcurrentModificationException and take effect from the next consent.
            for (tracker in statusTrackers.toList()) {
                // Only the first matching branch runs, so a tracker that is both a StatusTracker
                // and a TrackerContract only gets its enabled flag set. A ConsentListener that is
                // the reader itself is skipped, so its own consent is not sent back to it.
                when (tracker) {
                    is StatusTracker -> tracker.settings.enabled = granted
                    is TrackerContract -> tracker.updateConsent(UserConsent(if (granted) ConsentState.GRANTED else ConsentState.DENIED))
                    is ConsentListener -> if (tracker !== reader) tracker.updateConsent(Consent(granted))
                }
            }
            // The two lists are joined, so a provider that appears in both is set twice.
            for (provider in analyticsProviders.value.orEmpty() + trackingProviders.value.orEmpty()) {
                // Providers that are not StatusTrackers are left as they are.
                if (provider is StatusTracker) provider.settings.enabled = granted
            }
        }
    }
}

/** Pushes one value into a hit stream. */
fun <T : Any> Subject<T>.emit(value: T) = onNext(value)
