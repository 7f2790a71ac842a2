package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import tv.zenbetix.witness.mediarithmics.work.PushRecordToMediaritmicsWork

class MediarithmicsTracker(
    @JvmField val context: Context,
    @JvmField val config: TrackerConfig,
    vendorIds: Array<String>
) : AnalyticsProvider,
    ConsentChangeListener {

    @JvmField
    val gson: com.google.gson.a = com.google.gson.a()

    @JvmField
    val enabledState = EnabledState()
    @JvmField
    val consentManager = VendorConsentManager(vendorIds, this)

    @JvmField
    val workScheduler: LazyValue = Lazies.create(TrackerLambda(4, this))

    /**
     * The worker gets its credentials, flags and optional profile fields through the input data.
     */
    fun scheduleSync() {
        val data = DataBuilder(2)
        data.values.put("ARG_DATAMART_ID", config.datamartId)
        data.values.put("ARG_APP_ID", config.appId)
        data.values.put("ARG_KEY_ID", config.keyId)
        data.values.put("ARG_SECRET_KEY", config.secretKey)
        // Entry 11 holds the connected flag as text
        val connected = (WitnessRegistry.contextValues.get(11) as ContextValue?)?.value?.let { it.toBoolean() } ?: false
        data.values.put("ARG_CONNECTED", connected)
        data.values.put("ARG_PREMIUM", config.premium)
        data.values.put("ARG_PAGE_SIZE", config.pageSize)
        // Optional fields are added only when non-empty, so the worker sees the key as absent
        // rather than empty.
        if (!TextUtils.isEmpty(config.accountType)) {
            data.values.put("ARG_ACCOUNT_TYPE", config.accountType)
        }
        if (!TextUtils.isEmpty(config.zipcode)) {
            data.values.put("ARG_ZIPCODE", config.zipcode)
        }
        if (!TextUtils.isEmpty(config.email)) {
            data.values.put("ARG_EMAIL", config.email)
        }
        val inputData = WorkData(data.values)
        WorkData.serialize(inputData)

        val triggers = LinkedHashSet<Any?>()
        val requiredNetwork = NetworkRequirement.CONNECTED
        val contentTriggers: Set<*> = if (Build.VERSION.SDK_INT >= 24) CollectionExtensions.copyToSet(triggers) else EmptySets.instance
        // The only constraint is a connected network.
        val constraints = WorkConstraints(requiredNetwork, false, false, false, false, -1L, -1L, contentTriggers)

        val unit = TimeUnit.MINUTES
        val builder = PeriodicRequestBuilder(PushRecordToMediaritmicsWork::class.java)
        val workSpec = builder.workSpec
        val intervalMillis = unit.toMillis(15L)
        // 15 minutes is 900,000 ms, exactly the minimum, so the logger is not reached with this
        // interval.
        if (intervalMillis < 900000L) {
            WorkLogger.get()
        }
        // The interval is raised to the 15-minute minimum
        workSpec.setPeriodic(intervalMillis.coerceAtLeast(900000L), intervalMillis.coerceAtLeast(900000L))
        val constrainedBuilder = builder.setConstraints(constraints) as PeriodicRequestBuilder
        constrainedBuilder.workSpec.input = inputData
        val work = constrainedBuilder.build() as PeriodicRequest

        // This is the same unique name that disable cancels.
        WorkScheduler.getInstance(context)
            .enqueueUniquePeriodic("tv.zenbetix.witness.mediarithmics.work.SYNC_DATA_REPEAT", 3, work)
    }

    override fun enable() {
        WitnessRegistry.debug("enable AnalyticsProvider $this")

        // The flag is set before scheduling, so isEnabled already reports true while the work is
        // being queued.
        enabledState.value = true
        scheduleSync()
    }

    override fun disable() {
        WitnessRegistry.debug("disable AnalyticsProvider $this")

        enabledState.value = false
        val scheduler = WorkScheduler.getInstance(context)
        // Both the periodic sync and the one-off sync are cancelled by their unique names.
        scheduler.taskExecutor.executeTask(
            CancelUniqueWorkTask(scheduler, "tv.zenbetix.witness.mediarithmics.work.SYNC_DATA_REPEAT", true)
        )
        scheduler.taskExecutor.executeTask(
            CancelUniqueWorkTask(scheduler, "tv.zenbetix.witness.mediarithmics.work.SYNC_DATA", true)
        )
    }

    override fun isEnabled(): Boolean = enabledState.value

    override fun onConsentChanged(consent: Consent) {
        consentManager.onConsentChanged(consent)
    }

    override fun toString(): String = "MediarithmicsTracker"
}
