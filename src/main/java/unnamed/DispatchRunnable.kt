/*
 * Packs many unrelated small jobs into one Runnable. The integer kind picks a branch in run, and
 * that branch casts owner and argument to the types it expects before handing them to a callback,
 * future, fragment controller, event queue, token manager or player view. Instances share no
 * state: each carries only its two payloads, so whoever creates one must pair each kind with
 * matching owner and argument types or the cast fails when run executes. Several branches complete
 * or cancel futures, two call an executor's scheduleNext after running a task, and the player
 * branch parses a query string into an event plus field updates.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.HandlerCompat
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import com.dailymotion.android.player.sdk.PlayerWebView
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.telsanex.bliss.baseui.components.view.StickyScrollView
import java.net.URLDecoder
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is matched only inside run. owner and argument stay untyped and are cast per branch, so a
 * mismatch shows up as ClassCastException on whatever thread runs this object, not when it is
 * constructed.
 */
class DispatchRunnable(val kind: Int, val owner: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // Kinds with no branch of their own, such as 6, 27 or any value above 29, fall through to
        // the else branch, which persists a session event list for an app id pair.
        when (kind) {
            0 -> addBackInvokerObserver()
            1 -> runThenFinish()
            2 -> applySparseArray()
            3 -> applyTypeface()
            4 -> applyOperation()
            5 -> applyOperationsToContainer()
            7 -> throwPolicyViolation()
            8 -> scheduleProfileInstall()
            9 -> copyTables()
            10 -> runCommandThenRelease()
            11 -> cancelIfCancelled()
            12 -> removeToken()
            13 -> notifyListeners()
            14 -> {
                val workerLaunch = owner as WorkerLaunch
                val resultFuture = argument as SettableFuture<Any?>
                // A cancelled launch future cancels the result future with interruption allowed,
                // and startWork is not called. Otherwise the future returned by startWork is
                // chained into resultFuture, which then completes when that future completes.
                if (workerLaunch.future.isCancelled) {
                    resultFuture.cancel(true)
                } else {
                    resultFuture.setFuture(workerLaunch.worker.startWork())
                }
            }

            15 -> completeInnerFuture()
            // Kinds 16 to 22 only cast their two payloads and pass them on; this class does
            // nothing else with them.
            16 -> com.batch.android.e.v.b(owner as Context, argument as com.batch.android.y0.c)
            17 -> com.batch.android.j0.a.a(owner as com.batch.android.j0.a, argument as Context)
            18 -> com.batch.android.l0.f.i(owner as com.batch.android.l0.f, argument as com.batch.android.v.d)
            19 -> com.batch.android.l0.f.k(owner as com.batch.android.l0.f, argument as Context)
            20 -> com.batch.android.l0.j.l(owner as com.batch.android.l0.j, argument as Context)
            21 -> com.batch.android.l0.j.m(owner as com.batch.android.l0.j, argument as List<*>)
            22 -> com.batch.android.q.a.c(owner as com.batch.android.q.a, argument as Context)
            23 -> {
                val player = owner as PlayerWebView
                val encoded = argument as String
                // The whole string is URL-decoded before it is split, so decoded & and =
                // characters act as separators. For example event=timeupdate&time=12.5 maps event
                // to timeupdate and time to 12.5.
                val payload = URLDecoder.decode(encoded)
                val pairs = payload.split("&").toTypedArray()
                val map = HashMap<String, String?>()
                for (pair in pairs) {
                    val parts = pair.split("=").toTypedArray()
                    // A bare key such as muted maps to null, and a key=value piece stores its
                    // value. A piece with two or more equals signs, such as a=b=c, is only logged.
                    // A repeated key keeps its last value.
                    when (parts.size) {
                        1 -> map[parts[0]] = null
                        2 -> map[parts[0]] = parts[1]
                        else -> Log.w("PlayerWebView", pair)
                    }
                }
                val event = map["event"]
                // Without an event key nothing is dispatched and no player field changes.
                if (event == null) {
                    Log.w("PlayerWebView", payload)
                    return
                }
                // Time updates are left out of the debug log; every other event is logged with the
                // player's hash code and the decoded payload.
                if (event != "timeupdate") {
                    Log.d("PlayerWebView", "${player.hashCode()} $payload")
                }
                player.q!!
                val playerEvent: Event
                // The first pass only chooses the event object. play, pause, video_start,
                // playback_ready, video_end, fullscreen_toggle_requested, ad_pause and ad_play use
                // dedicated objects, error and ad_end may build an error event, and every other
                // name, unknown ones included, becomes a GenericEvent carrying the name.
                when (event) {
                    "play" -> playerEvent = PlayEvent
                    "pause" -> playerEvent = PauseEvent
                    "end" -> playerEvent = GenericEvent(event)
                    "playing" -> playerEvent = GenericEvent(event)
                    "video_start" -> {
                        map["replay"]
                        playerEvent = VideoStartEvent
                    }

                    "durationchange" -> {
                        map["duration"]
                        playerEvent = GenericEvent(event)
                    }

                    "loadedmetadata" -> playerEvent = GenericEvent(event)
                    "videochange" -> playerEvent = GenericEvent(event)
                    "apiready" -> playerEvent = GenericEvent(event)
                    "playback_ready" -> playerEvent = PlaybackReadyEvent
                    "qualitychange" -> {
                        map["quality"]
                        playerEvent = GenericEvent(event)
                    }

                    "qualitiesavailable" -> {
                        if (payload.isEmpty()) {
                            playerEvent = GenericEvent(event)
                        } else {
                            // The map keeps only the last qualities[] value, so the payload is
                            // split again here to gather every one. Only pieces whose key equals
                            // qualities[] ignoring case and which have a value are collected; for
                            // example qualities[]=hd&qualities[]=sd yields hd and sd.
                            val entries = payload.split("&").toTypedArray()
                            if (entries.size < 1) {
                                playerEvent = GenericEvent(event)
                            } else {
                                val list = ArrayList<String>()
                                for (entry in entries) {
                                    val entryParts = entry.split("=").toTypedArray()
                                    if (entryParts.size > 1 && entryParts[0].equals(
                                            "qualities[]",
                                            ignoreCase = true
                                        )
                                    ) {
                                        list.add(entryParts[1])
                                    }
                                }
                                playerEvent = GenericEvent(event)
                            }
                        }
                    }

                    "timeupdate" -> {
                        map["time"]
                        playerEvent = GenericEvent(event)
                    }

                    "progress" -> {
                        map["time"]
                        playerEvent = GenericEvent(event)
                    }

                    "seeking" -> {
                        map["time"]
                        playerEvent = GenericEvent(event)
                    }

                    "seeked" -> {
                        map["time"]
                        playerEvent = GenericEvent(event)
                    }

                    "volumechange" -> {
                        map["volume"]
                        val muted = map["muted"]
                        playerEvent = GenericEvent(event)
                    }

                    "gesture_start" -> playerEvent = GenericEvent(event)
                    "gesture_end" -> playerEvent = GenericEvent(event)
                    "menu_did_show" -> playerEvent = GenericEvent(event)
                    "menu_did_hide" -> playerEvent = GenericEvent(event)
                    "share_requested" -> playerEvent = GenericEvent(event)
                    "watch_later_requested" -> playerEvent = GenericEvent(event)
                    "like_requested" -> playerEvent = GenericEvent(event)
                    "add_to_collection_requested" -> playerEvent = GenericEvent(event)
                    "error" -> {
                        val code = map["code"]
                        val title = map["title"]
                        val message = map["message"]
                        // The error code falls back to title when code is absent, and message may
                        // be null.
                        playerEvent = PlayerWebErrorEvent(message, code ?: title, null)
                    }

                    "start" -> playerEvent = GenericEvent(event)
                    "video_end" -> playerEvent = VideoEndEvent
                    "fullscreen_toggle_requested" -> playerEvent = FullscreenToggleRequestedEvent
                    "fullscreenchange" -> {
                        val fullscreen = map["fullscreen"]
                        // only the exact strings "true" and "false" are accepted
                        playerEvent = GenericEvent(event)
                    }

                    "controlschange" -> {
                        map["controls"]?.toBoolean()
                        playerEvent = GenericEvent(event)
                    }

                    "ad_start" -> {
                        val duration = map["adData[adDuration]"]
                        // Stays at 1.0 when the duration key is missing or is not a valid float.
                        var adDuration = 1.0f
                        if (duration != null) {
                            val parsed = duration.toFloatOrNull()
                            if (parsed != null) {
                                adDuration = parsed
                            }
                        }
                        playerEvent = GenericEvent(event)
                    }

                    "ad_click" -> playerEvent = GenericEvent(event)
                    "ad_end" -> {
                        val reason = map["reason"]
                        val error = map["error"]
                        // An error value turns ad_end into an error event with the reason as its
                        // message. Without one, the plain AdEndEvent is used.
                        playerEvent = if (error != null) PlayerWebErrorEvent(reason, null, error) else AdEndEvent
                    }

                    "ad_loaded" -> {
                        val skipOffset = map["skipOffset"]
                        // A missing or unparsable skipOffset leaves 0.0.
                        var skipOffsetValue = 0.0f
                        if (skipOffset != null) {
                            val parsed = skipOffset.toFloatOrNull()
                            if (parsed != null) {
                                skipOffsetValue = parsed
                            }
                        }
                        val autoplay = map["autoplay"]
                        // autoplay is true only for the text true in any letter case; it is false
                        // when the key is absent.
                        val autoplayValue = autoplay?.toBoolean() ?: false
                        val position = map["position"]
                        playerEvent = GenericEvent(event)
                    }

                    "ad_timeupdate" -> {
                        val time = map["time"]
                        playerEvent = GenericEvent(event)
                    }

                    "ad_pause" -> playerEvent = AdPauseEvent
                    "ad_play" -> playerEvent = AdPlayEvent
                    "ad_bufferStart" -> playerEvent = GenericEvent(event)
                    "ad_bufferEnd" -> playerEvent = GenericEvent(event)
                    "chromecast_requested" -> playerEvent = GenericEvent(event)
                    else -> playerEvent = GenericEvent(event)
                }
                // The second pass updates player fields from the same map. Event names not listed
                // here change no field.
                when (event) {
                    "play" -> {
                        // play and pause set z and g to opposite values, while ad_play and
                        // ad_pause below set only g.
                        player.z = false
                        player.g = true
                    }
                    "pause" -> {
                        player.z = true
                        player.g = false
                    }
                    "durationchange" -> {
                        val duration = map["duration"]
                        // A missing or non-numeric duration stores 0.0. For example duration=95.5
                        // gives B = 95.5, and duration=abc gives 0.0.
                        player.B = duration?.toFloatOrNull()?.toDouble() ?: 0.0
                    }
                    "loadedmetadata" -> player.s = true
                    "apiready" -> player.r = true
                    "playback_ready" -> player.t = true
                    "qualitychange" -> player.u = map["quality"]
                    "timeupdate" -> {
                        val time = map["time"]
                        // timeupdate, seeking and seeked all write f, so whichever of them arrives
                        // last wins. A missing or unparsable time stores 0.0.
                        player.f = time?.toFloatOrNull() ?: 0.0f
                    }
                    "progress" -> {
                        val time = map["time"]
                        // progress writes A instead of f, as a double, with the same 0.0 fallback.
                        player.A = time?.toFloatOrNull()?.toDouble() ?: 0.0
                    }
                    "seeking" -> {
                        val time = map["time"]
                        player.f = time?.toFloatOrNull() ?: 0.0f
                    }
                    "seeked" -> {
                        val time = map["time"]
                        player.f = time?.toFloatOrNull() ?: 0.0f
                    }
                    "volumechange" -> {
                        val volume = map["volume"]
                        // Volume falls back to 0.0 when it is missing or unparsable.
                        player.m = volume?.toFloatOrNull() ?: 0.0f
                    }
                    "gesture_start" -> player.e = true
                    "gesture_end" -> player.e = false
                    "menu_did_show" -> player.e = true
                    "menu_did_hide" -> player.e = false
                    "ad_play" -> player.g = true
                    "ad_pause" -> player.g = false
                }
                // c receives the event only after both passes, so the field updates above have
                // already been applied when it runs.
                player.c(playerEvent)
                val updateRunnable = player.j
                player.c?.removeCallbacks(updateRunnable)
                player.c?.post(updateRunnable)
            }

            24 -> {
                // The end of the sticky view's removal animation: the view is unpinned and hidden.
                val scrollView = owner as StickyScrollView
                scrollView.isAnimatingStickyView = false
                scrollView.clearStickyView()
                (argument as View).hide()
                return
            }

            29 -> {
                val refresher = owner as AccessTokenManager
                // the argument is expected to be null
                argument as Nothing?
                refresher.refreshCurrentAccessToken(null)
                return
            }

            25 -> {
                val context = owner as Context
                val applicationId = argument as String
                // The whole branch is skipped while CrashShield reports FacebookSdk as crashing.
                // Any Exception inside is swallowed silently, and only other throwables reach
                // handleThrowable.
                if (!CrashShield.isObjectCrashing(FacebookSdk)) {
                    try {
                        val attributionIds = AttributionIdentifiers.getAttributionIdentifiers(context)
                        val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                        // The last ping time is stored per application id under the key ping
                        // followed by the id. The default of 0 means no ping has been recorded.
                        val pingKey = "ping$applicationId"
                        val lastPing = preferences.getLong(pingKey, 0L)
                        val installJson: JSONObject
                        try {
                            installJson = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                attributionIds,
                                AppEventsLogger.getAnonymousAppDeviceGUID(context),
                                FacebookSdk.getLimitEventAndDataUsage(context),
                                context
                            )
                        } catch (jsonException: JSONException) {
                            // A JSON failure is rethrown as FacebookException, which the outer
                            // Exception catch then swallows.
                            throw FacebookException("An error occurred while publishing install.", jsonException)
                        }
                        // The post targets the application's activities path, so id 123 gives
                        // 123/activities. No access token is attached.
                        val path = String.format("%s/activities", applicationId)
                        val request = GraphRequest.newPostRequest(null, path, installJson, null)
                        // Because && short-circuits, the request is sent only when no ping is
                        // recorded. The timestamp is written only when the response carries no
                        // error, so after a failed post the stored value stays 0 and a later run
                        // sends it again.
                        if (lastPing == 0L && request.executeAndWait().error == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                            Logger.log(LoggingBehavior.APP_EVENTS, "fr2", "MOBILE_APP_INSTALL has been logged")
                        }
                    } catch (exception: Exception) {
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(FacebookSdk, throwable)
                    }
                }
                return
            }

            26 -> {
                val callbacks = owner as ArrayList<Pair<*, *>>
                val requests = argument as GraphRequestBatch
                // Per-request callbacks run first, in list order, before the batch callbacks
                // rebuild the token.
                for (pair in callbacks) {
                    (pair.first as GraphRequest.Callback).onCompleted(pair.second as GraphResponse)
                }
                for (callback in requests.callbacks as List<*>) {
                    val refreshCallback = callback as TokenRefreshCallback
                    val token = refreshCallback.accessToken
                    val refreshResult = refreshCallback.refreshResult
                    val permissionsCallSucceeded = refreshCallback.permissionsCallSucceeded
                    val permissions = refreshCallback.permissions
                    val declinedPermissions = refreshCallback.declinedPermissions
                    val expiredPermissions = refreshCallback.expiredPermissions
                    var newToken = refreshResult.accessToken
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpiration = refreshResult.dataAccessExpiration as Long?
                    var graphDomain = refreshResult.graphDomain
                    try {
                        val sessionHelper = AccessTokenManager.getInstance()
                        if (sessionHelper.currentAccessToken != null) {
                            val current = sessionHelper.currentAccessToken
                            // A current token is replaced only when its userId is the same
                            // reference as the refreshed token's. With no current token, nothing
                            // is stored.
                            if (current?.userId === token.userId) {
                                // A refresh that produced nothing (permissions call failed, no new
                                // token and expiresAt of 0) leaves the current token untouched.
                                // continue still runs the finally block below.
                                if (!permissionsCallSucceeded.get() && newToken == null && expiresAt == 0) {
                                    continue
                                }
                                var expires = token.expires
                                // expiresAt is absolute seconds and takes priority over expiresIn,
                                // which is relative seconds. For example expiresIn 3600 gives now
                                // plus 3,600,000 ms. With both at 0 the old expiry is kept.
                                if (refreshResult.expiresAt != 0) {
                                    expires = Date(refreshResult.expiresAt * 1000L)
                                } else if (refreshResult.expiresIn != 0) {
                                    expires = Date(refreshResult.expiresIn * 1000L + Date().time)
                                }
                                if (newToken == null) {
                                    newToken = token.token
                                }
                                val tokenApplicationId = token.applicationId
                                val userId = token.userId
                                // Permission sets come from the refresh only when its permissions
                                // call succeeded; otherwise the old token's sets are reused.
                                val granted = if (permissionsCallSucceeded.get()) permissions else token.permissions
                                val declined = if (permissionsCallSucceeded.get()) declinedPermissions else token.declinedPermissions
                                val expired = if (permissionsCallSucceeded.get()) expiredPermissions else token.expiredPermissions
                                val source = token.source
                                val lastRefresh = Date()
                                // dataAccessExpiration is also in seconds and is scaled to
                                // milliseconds. When it is null, the old token's value is kept.
                                val dataAccessExpires = if (dataAccessExpiration != null) {
                                    Date(dataAccessExpiration * 1000L)
                                } else {
                                    token.dataAccessExpirationTime
                                }
                                if (graphDomain == null) {
                                    graphDomain = token.graphDomain
                                }
                                val refreshed = AccessToken(
                                    newToken, tokenApplicationId, userId, granted, declined, expired, source,
                                    expires, lastRefresh, dataAccessExpires, graphDomain
                                )
                                sessionHelper.currentAccessToken = refreshed
                            }
                        }
                    } finally {
                        // The flag is cleared in finally, so it resets whether the token was
                        // replaced, skipped or an exception escaped.
                        refreshCallback.refreshInProgress.set(false)
                    }
                }
                return
            }

            28 -> {
                val appIdPair = owner as AccessTokenAppIdPair
                val appEvent = argument as AppEvent
                if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        val store = EventQueue.store
                        // The event is added while holding the store's monitor, so it cannot
                        // interleave with other code synchronized on the store. If eventsFor
                        // returns null, the event is dropped.
                        synchronized(store) {
                            store.eventsFor(appIdPair)?.addEvent(appEvent)
                        }
                        // More than 100 stored events trigger an immediate flush unless flushing
                        // is explicit-only; for example the 101st event flushes at once. Otherwise
                        // a flush is scheduled 15 seconds out, but only when none is already
                        // pending, so repeated events do not stack timers.
                        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && EventQueue.store.eventCount() > 100) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush =
                                EventQueue.executor.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java, throwable)
                    }
                }
                return
            }

            else -> {
                val appIdPair = owner as AccessTokenAppIdPair
                val events = argument as SessionEventList
                if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        // Errors while persisting go to CrashShield instead of being thrown, and
                        // nothing runs while EventQueue is marked as crashing.
                        EventPersistence.persistEvents(appIdPair, events)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java, throwable)
                    }
                }
                return
            }
        }
    }

    private fun addBackInvokerObserver() {
        (owner as BackDispatchingActivity).addObserverForBackInvoker(argument as OnBackPressedDispatcher)
    }

    private fun runThenFinish() {
        val executor = owner as TaskQueueExecutor
        val task = argument as Runnable
        try {
            // Because of the finally block, scheduleNext is reached even when the task throws; the
            // exception still propagates after it.
            task.run()
        } finally {
            executor.scheduleNext()
        }
    }

    private fun applySparseArray() {
        (owner as CacheHolder).flush(argument as LongSparseArray<*>)
    }

    private fun applyTypeface() {
        val callback = owner as ResourcesCompat.FontCallback
        val typeface = argument as Typeface
        callback.onFontRetrieved(typeface)
    }

    private fun applyOperation() {
        val controller = owner as OperationApplier
        val operation = argument as FragmentOperation
        controller.applyContainerChangesToOperation(operation)
    }

    private fun applyOperationsToContainer() {
        val controller = owner as TransitionEffectInfos
        val container = argument as ViewGroup
        // Operations whose fragment has no view are skipped. The rest have their final state
        // applied against the container, in list order.
        for (operation in controller.transitionInfos) {
            val view = operation.fragment.getView()
            if (view != null) {
                operation.finalState.applyState(view, container)
            }
        }
    }

    private fun throwPolicyViolation() {
        val fragmentName = owner as String
        val violation = argument as Violation
        // The violation is logged with its stack trace and then thrown, so it surfaces on
        // whichever thread runs this Runnable.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
        throw violation
    }

    private fun scheduleProfileInstall() {
        val initializer = owner as ProfileInstallerInitializer
        val context = argument as Context
        // From API 28, createAsync gives a main-looper handler that posts asynchronous messages.
        // Older releases use an ordinary main-looper Handler.
        val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HandlerCompat.createAsync(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
        // Math.max(1000, 1) is 1000, so jitter is 0 to 999 and the profile write runs 5000 to 5999
        // ms after this call; for example jitter 250 gives 5250 ms.
        val jitter = Random().nextInt(Math.max(1000, 1))
        handler.postDelayed({ ProfileInstaller.writeProfile(context) }, (jitter + 5000).toLong())
    }

    private fun copyTables() {
        val tracker = owner as TableTracker
        val tables = argument as Array<String>
        Arrays.copyOf(tables, tables.size)
        throw NullPointerException()
    }

    private fun runCommandThenRelease() {
        val command = owner as Runnable
            // This has the same shape as runThenFinish with the roles swapped: the command is the
            // owner and the executor is the argument.
            val executor = argument as TaskQueueExecutor
            try {
                command.run()
            }
            finally {
                executor.scheduleNext()
            }
    }

    private fun cancelIfCancelled() {
        val work = owner as ForwardingWork
            val future: Future<*> = argument as ListenableFuture<*>
            // Cancellation flows one way only. A cancelled resultFuture cancels the given future
            // with interruption, and an uncancelled one leaves it running.
            if (work.resultFuture.isCancelled) {
                future.cancel(true)
            }
    }

    private fun removeToken() {
        val tokenOwner = owner as TokenOwner
            // The owner's store is cast to TokenStore before submitting, so a store of another
            // type fails here.
            val token = argument as SessionToken
            (tokenOwner.store as TokenStore).submit(token, 3)
    }

    private fun notifyListeners() {
        val listeners = owner as List<*>
            val source = argument as ConstraintTracker<Any?>
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as ConstraintListener<Any?>).onConstraintChanged(source.state)
            }
    }

    private fun completeInnerFuture() {
        // Taking worker.lock makes the check and the completion a single step with respect to any
        // other code that takes the same lock.
        val worker = owner as ConstraintWorkState
            val innerFuture = argument as ListenableFuture<ListenableWorker.Result>

            // Checks areConstraintsUnmet and completes the future under the lock. When they are
            // unmet, the future gets a retry result and the inner future is not forwarded.
            synchronized(worker.lock) {
                if (worker.areConstraintsUnmet) {
                    val future = worker.future
                    future.set(ListenableWorker.Result.retry())
                }
                else {
                    worker.future.setFuture(innerFuture)
                }
            }
    }
}
