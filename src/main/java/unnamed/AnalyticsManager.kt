package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.batch.android.Batch
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.zenbetix.witness.mediarithmics.data.network.model.NetworkEvent

/**
 * L'orchestrator de tracking — délègue à chaque tracker.
 */
class AnalyticsManager(
    val context: Context,
    witnessConfig: WitnessConfig,
    pushHelper: BatchPushManager,
    trackerConfig: MediarithmicsSetup,
    val consentReader: ConsentReader,
    sharedPreferences: SharedPreferences,
) : AnalyticsProvider, EventTracker {

    /**
     * Both trackers are property initializers declared above init, so they already exist when init
     * registers them as status trackers. Moving them below init would hand null to
     * addStatusTrackers.
     */
    val firebaseTracker = FirebaseAnalyticsTracker(context)
    val mediarithmicsTracker = ConsentManager(
        context,
        sharedPreferences,
        trackerConfig.mediarithmicsConfig,
        witnessConfig.isDebug
    )

    /**
     * Re-running this init replaces the global TrackingState wiring. Old subscriptions are
     * released first, so events are not handled twice.
     */
    init {
        TrackingState.apply {
            this.application = witnessConfig.application
            this.isOptout = witnessConfig.isOptout
            isDebug = witnessConfig.isDebug
            // Libère les abonnements d'une initialisation précédente
            run clear@{
                // The first check skips the lock once the bag is disposed. The second check inside
                // the lock covers a concurrent dispose.
                if (disposables.disposed) return@clear
                val resources = synchronized(disposables) {
                    if (disposables.disposed) return@clear
                    // Resources are taken and nulled under the lock, so only one caller ever gets
                    // this set. Disposal then runs outside the lock.
                    disposables.resources.also { disposables.resources = null }
                }
                DisposableBag.disposeAll(resources)
            }
            // The lazy providers are resolved here. Any that are also StatusTrackers get
            // registered as they are emitted.
            analyticsProviders.emit(witnessConfig.lazyAnalyticsProviders.map { it.value }.also {
                it.forEach { p ->
                    if (p is StatusTracker) addStatusTrackers(p)
                }
            })
            trackingProviders.emit(witnessConfig.lazyTrackingProviders.map { it.value }.also {
                it.forEach { p ->
                    if (p is StatusTracker) addStatusTrackers(p)
                }
            })
            // withLatestFrom pairs each event with the latest provider list. Events that arrive
            // before any list has been emitted get no pairing.
            disposables.add(
                onTrackEvent.withLatestFrom(trackingProviders, TrackingState::combineTrackEvent)
                    .subscribeOn(TrackingSchedulers.shared)
                    .observeOn(TrackingSchedulers.shared)
                    .subscribe(TrackingState::trackEventHandler, TrackingState::logThrowableFourth)
            )
            disposables.add(
                onHitPage.withLatestFrom(analyticsProviders, TrackingState::combineHitPage)
                    .subscribeOn(TrackingSchedulers.shared)
                    .observeOn(TrackingSchedulers.shared)
                    .subscribe(TrackingState::hitPageHandler, TrackingState::logThrowable)
            )
            disposables.add(
                onTrackSession.withLatestFrom(trackingProviders, TrackingState::combineTrackSession)
                    .subscribeOn(TrackingSchedulers.shared)
                    .observeOn(TrackingSchedulers.shared)
                    .subscribe(TrackingState::trackSessionHandler, TrackingState::logThrowableAlt)
            )
            disposables.add(
                onTrackAction.withLatestFrom(analyticsProviders, TrackingState::combineTrackAction)
                    .subscribeOn(TrackingSchedulers.shared)
                    .observeOn(TrackingSchedulers.shared)
                    .subscribe(TrackingState::trackActionHandler, TrackingState::logThrowableThird)
            )
            // "accessibility" is the accessibility service name. If the service is missing, the
            // cast yields null and the property reports false.
            val accessibilityManager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            // Both enabled and touch exploration must be on. Accessibility services without touch
            // exploration count as false.
            val accessibilityEnabled = accessibilityManager != null &&
                accessibilityManager.isEnabled &&
                accessibilityManager.isTouchExplorationEnabled
            putDefaultUserProperty(
                UserProperty(40, "accessibility_enabled", accessibilityEnabled.toString())
            )
            // The check is compared with 0, the value of PERMISSION_GRANTED.
            val locationEnabled =
                ContextCompat.checkSelfPermission(application, "android.permission.ACCESS_COARSE_LOCATION") == 0
            putDefaultUserProperty(
                UserProperty(41, "location_enabled", locationEnabled.toString())
            )
            putDefaultUserProperty(
                UserProperty(43, "cheap_device", DeviceUtils.isCheapDevice(application).toString())
            )
            trackingConsentReader = witnessConfig.consentReader
            // The previous consent observer is cancelled before a new one starts. Without a
            // reader, none runs afterwards.
            lifecycleHandlerJob?.cancel()
            trackingConsentReader?.let { reader ->
                lifecycleHandlerJob = CoroutineScope(DispatcherProvider.instance.background).launch {
                    observeConsentReader(reader)
                }
            }
            addStatusTrackers(mediarithmicsTracker)
            addStatusTrackers(firebaseTracker)
            // Initial push state
            val pushState = BatchPushManager.areNotificationsEnabled(context)
            addStatusConsumers(pushState)
            FirebaseAnalyticsTracker.setUserProperty("push_state", pushState.toString())
        }
    }

    override fun trackEvent(eventContainer: TrackingEvent) {
        // Each channel below is sent only when its part of the container is non-null. AppsFlyer
        // and Batch are always attempted.
        Logs.tree.tag("Tracker")
        LogTree.log(eventContainer)
        eventContainer.eppEvent?.let { eppEvent ->
            CrashReporter.getInstance().setCustomKey("last_user_action", eppEvent.action)
            TrackingState.onTrackAction.emit(
                ActionHit(eppEvent.category, eppEvent.action, eppEvent.label, eppEvent.value, null, null)
            )
        }
        eventContainer.mediarithmicsEvent?.let { mediarithmicsEvent ->
            val client = mediarithmicsTracker.client
            val data = mediarithmicsEvent.data
            // Data without an "$event_name" updates the user's profile properties; named data is
            // sent as that event.
            client?.takeIf { "\$event_name" !in data }?.let {
                it.send(NetworkEvent(System.currentTimeMillis(), "\$set_user_profiles_properties", data))
            } ?: client?.send(NetworkEvent.forEvent(data))
        }
        eventContainer.firebaseEvent?.let { firebaseEvent ->
            val analytics = FirebaseInstances.analytics()
            // Firebase limits event names to 40 characters. A 45-character name loses its last 5.
            val eventName = firebaseEvent.name.take(40)
            val bundle = FirebaseAnalyticsTracker.sanitizeBundle(firebaseEvent.params)
            analytics.logEvent(eventName, bundle)
        }
        sendAppsFlyerEvent(eventContainer)
        sendBatchEvents(eventContainer)
    }

    fun trackPageView(pageContainer: TrackingBundle) {
        Logs.tree.tag("Tracker")
        LogTree.log(pageContainer)
        pageContainer.content?.let { eppContent ->
            val trackingContext = eppContent.trackingContext
            // A page without a screen name is still reported, as "unknown".
            val screenName = trackingContext.screenName() ?: "unknown"
            CrashReporter.getInstance().setCustomKey("last_screen_view", screenName)
            TrackingState.onHitPage.emit(PageHit(trackingContext, null))
        }
        pageContainer.mediarithmicsContent?.let { mediarithmicsContent ->
            val client = mediarithmicsTracker.client
            if (client != null) {
                val map = LinkedHashMap<String, Any?>()
                mediarithmicsContent.url?.let { map["\$url"] = it }
                mediarithmicsContent.name?.let { map["page_name"] = it }
                mediarithmicsContent.category?.let { map["page_category"] = it }
                // Keywords are normalized, so " News " becomes "news".
                mediarithmicsContent.keywords?.let { keywords ->
                    map["keywords"] = keywords.map { it.lowercase().trim() }
                }
                client.send(NetworkEvent.forView(map))
            }
        }
        pageContainer.firebaseContent?.let { firebaseContents ->
            val analytics = FirebaseInstances.analytics()
            val bundle = FirebaseAnalyticsTracker.sanitizeBundle(firebaseContents.params)
            val screenContext = firebaseContents.context
            // Landscape is checked first. Configuration orientation 1 is ORIENTATION_PORTRAIT.
            val orientation = if (DisplayUtils.isLandscape(screenContext)) {
                "landscape"
            } else if (screenContext.resources.configuration.orientation == 1) {
                "portrait"
            } else {
                "undefined"
            }
            bundle.putString("device_orientation", orientation)
            // 0x30 is UI_MODE_NIGHT_MASK: 0 is undefined, 16 is NIGHT_NO and 32 is NIGHT_YES.
            // Anything other than 32 is reported as light.
            val nightMode = screenContext.resources.configuration.uiMode and 0x30
            bundle.putString(
                "darkmode_device",
                when (nightMode) {
                    0, 16 -> "light"
                    32 -> "dark"
                    else -> "light"
                }
            )
            // The page_hit_id key is omitted until the tracker holds an id.
            firebaseTracker.pageHitId?.let { bundle.putString("page_hit_id", it) }
            val capabilities = firebaseTracker.connectivityManager?.let { manager ->
                manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            }
            // Transport 1 is Wi-Fi and 0 is cellular. Wi-Fi wins when both are present.
            val networkType = when {
                capabilities != null && capabilities.hasTransport(1) -> "wifi"
                capabilities != null && capabilities.hasTransport(0) -> "mobile"
                else -> "unknown"
            }
            bundle.putString("device_network", networkType)
            // UTM parameters of the launch URL are copied only when present.
            CampaignLinks.launchUrl(firebaseTracker, screenContext)?.let { url ->
                Uri.parse(url)?.let { uri ->
                    uri.getQueryParameter("utm_source")?.let { bundle.putString("source", it) }
                    uri.getQueryParameter("utm_medium")?.let { bundle.putString("medium", it) }
                    uri.getQueryParameter("utm_campaign")?.let { bundle.putString("campaign", it) }
                }
            }
            analytics.logEvent("screen_view", bundle)
        }
        sendAppsFlyerEvent(pageContainer)
        sendBatchEvents(pageContainer)
    }

    fun updateUserAttribute(userAttribute: UserAttributeUpdate) {
        userAttribute.batchAttribute?.let { batchAttribute ->
            val attributes = listOf(batchAttribute)
            val editor = Batch.User.editor()
            for (attribute in attributes) {
                when (attribute) {
                    is StringBatchAttribute -> {
                        (attribute.value as String?)?.let { editor.setAttribute(attribute.key, it) }
                            ?: editor.removeAttribute(attribute.key)
                    }

                    is BooleanBatchAttribute -> {
                        (attribute.value as Boolean?)?.let { editor.setAttribute(attribute.key, it) }
                            ?: editor.removeAttribute(attribute.key)
                    }

                    is TagBatchAttribute -> {
                        // The collection is cleared before adding, so the stored tags are
                        // replaced, not merged. A null list leaves the collection empty.
                        val key = attribute.key
                        @Suppress("UNCHECKED_CAST")
                        val tags = attribute.value as List<String>?
                        editor.clearTagCollection(key)
                        tags?.forEach { editor.addTag(key, it) }
                    }
                }
            }
            // One save commits every edit above together.
            editor.save()
        }
        // A null value removes the default property with that index instead of setting it.
        userAttribute.userProperty?.let { property ->
            (property.value as String?)?.let { value ->
                TrackingState.putDefaultUserProperty(
                    UserProperty(property.index, property.name as String?, value)
                )
            } ?: TrackingState.defaultUserProperties.remove(property.index)
        }
    }

    /**
     * Synchronise les trackers avec l'identité du visiteur après un login/logout :
     * propriétés utilisateur par défaut, Batch et Firebase.
     */
    fun updateUserLogin(webId: String?, userId: String?, firstName: String?, isConnected: Boolean) {
        val properties = TrackingState.defaultUserProperties
        // Fixed indices 11 and 25 overwrite any earlier values. A null webId is stored as an empty
        // string.
        properties[11] = UserProperty(11, "connected", isConnected.toString())
        properties[25] = UserProperty(25, "webId", webId.orEmpty())
        // Logout clears the identifier and first name and sets has_account to false.
        if (!isConnected) {
            Batch.User.editor()
                .setIdentifier(null)
                .setAttribute("has_account", false)
                .removeAttribute("user_firstname")
                .removeAttribute("is_connected_partner")
                .save()
        } else {
            val userEditor = Batch.User.editor()
                .setIdentifier(userId)
                .setAttribute("has_account", true)
            when {
                // isEmpty is true for both null and "". The else branch therefore runs only with a
                // non-empty firstName.
                TextUtils.isEmpty(firstName) -> userEditor.removeAttribute("user_firstname")
                else -> userEditor.setAttribute("user_firstname", firstName!!)
            }
            userEditor.save()
        }
        // This runs on login and logout alike, with whatever userId was passed, including null.
        FirebaseAnalyticsTracker.setUserProperty("batch_user_id", userId)
    }

    /**
     * Envoie un hit Mediarithmics `\$set_user_choice` après le choix de consentement CMP
     * et marque le hit dans les prefs (mediarithmics_cmp_hit).
     */
    fun trackConsentChoice(consentReader: ConsentReader, url: String?) {
        val tracker = mediarithmicsTracker
        // Any other ConsentReader type throws ClassCastException here.
        val cmpReader = consentReader as CmpConsentReader
        // Nothing is sent, and the pref flag stays untouched, unless the status is decided, a
        // choice date exists and a client is available.
        if (cmpReader.consentState.status.isDecided()) {
            val choiceDate = cmpReader.consentState.choiceDate
            if (choiceDate != null) {
                val client = tracker.client
                if (client != null) {
                    // The choice date is read as UTC and converted to epoch milliseconds as a
                    // string. Ten seconds after the epoch gives "10000".
                    val choiceTimestamp = (choiceDate.toEpochSecond(ZoneOffset.UTC) * 1000L).toString()
                    val map = LinkedHashMap<String, Any?>()
                    map["\$processing_id"] = "1443"
                    map["\$choice_ts"] = choiceTimestamp
                    map["\$url"] = url
                    map["consent_string"] = cmpReader.consentString
                    map["\$choice_acceptance_value"] = cmpReader.consentState.status == ConsentStatus.GRANTED
                    map["initial_consent_ts"] = choiceTimestamp
                    // The flag is written before the send, whatever the send's outcome.
                    tracker.preferences.edit().putBoolean("mediarithmics_cmp_hit", true).apply()
                    client.send(NetworkEvent(System.currentTimeMillis(), "\$set_user_choice", map))
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic exposes these helpers as static methods to Java callers.
         */
        @JvmStatic
        fun sendAppsFlyerEvent(sender: AppsFlyerEventSender) {
            // An event that is null, or that has no context, is silently dropped.
            sender.appsFlyerEvent()?.let { appsFlyerEvent ->
                appsFlyerEvent.context?.let { eventContext ->
                    AppsFlyerLib.getInstance().logEvent(
                        eventContext,
                        appsFlyerEvent.eventName,
                        appsFlyerEvent.params
                    )
                }
            }
        }

        @JvmStatic
        fun sendBatchEvents(sender: BatchEventSender) {
            sender.batchEvents()?.forEach { event ->
                Batch.User.trackEvent(event.eventName, event.eventLabel, event.eventData)
            }
        }
    }

}
