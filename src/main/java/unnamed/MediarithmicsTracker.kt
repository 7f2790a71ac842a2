/*
 * An analytics provider that keeps an enabled flag and schedules a periodic background sync worker
 * fed with the analytics config. Scheduling happens when the provider is enabled or when a consent
 * hit is recorded. enable and disable switch the flag and start or cancel the unique work. Consent
 * changes are passed to the vendor consent manager, which holds this tracker as its callback.
 * WorkManager is obtained lazily, on the first schedule or cancel.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import tv.zenbetix.witness.mediarithmics.work.PushRecordToMediaritmicsWork

class MediarithmicsTracker(
    @JvmField val context: Context,
    @JvmField val config: AnalyticsConfig,
    vendorIds: Array<String>
) : AnalyticsProvider,
    ConsentChangeListener {

    @JvmField
    val gson: Gson = Gson()

    @JvmField
    val enabledState = EnabledState()
    @JvmField
    val consentManager = VendorConsentManager(vendorIds, this)

    /** Where the tracker keeps its flags. */
    val storage = TrackerStorage(context)

    val siteId: String get() = config.datamartId

    /** The consent hit: the flag is marked (mediarithmics_cmp_hit) and the user's data sync queued. */
    fun sendHit(siteId: String, userId: String) {
        // apply writes the flag asynchronously before the sync is queued.
        storage.preferences.edit().putBoolean("mediarithmics_cmp_hit", true).apply()
        scheduleSync()
    }

    @JvmField
    val workScheduler: Lazy<WorkManager> = lazy { WorkManager.getInstance(context) }

    /**
     * The input data carries the config's ids and keys, the connected and premium flags and the
     * page size. The optional text fields are left out when null or empty, since TextUtils.isEmpty
     * treats both the same way.
     */
    fun scheduleSync() {
        val data = Data.Builder()
        data.putString("ARG_DATAMART_ID", config.datamartId)
        data.putString("ARG_APP_ID", config.appId)
        data.putString("ARG_KEY_ID", config.keyId)
        data.putString("ARG_SECRET_KEY", config.secretKey)
        // Default user property 11 holds the connected flag as text
        val connected = TrackingState.defaultUserProperties[11]?.value?.toBoolean() ?: false
        // A missing property, or text other than "true" in any case, gives false.
        data.putBoolean("ARG_CONNECTED", connected)
        data.putBoolean("ARG_PREMIUM", config.premium)
        data.putInt("ARG_PAGE_SIZE", config.pageSize)
        if (!TextUtils.isEmpty(config.accountType)) {
            data.putString("ARG_ACCOUNT_TYPE", config.accountType)
        }
        if (!TextUtils.isEmpty(config.zipcode)) {
            data.putString("ARG_ZIPCODE", config.zipcode)
        }
        if (!TextUtils.isEmpty(config.email)) {
            data.putString("ARG_EMAIL", config.email)
        }
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // 15 minutes, the periodic minimum
        val work = PeriodicWorkRequest.Builder(PushRecordToMediaritmicsWork::class.java, 15L, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .setInputData(data.build())
            .build()

        // Because the work has a unique name and the UPDATE policy, repeated calls replace the
        // existing periodic request's parameters instead of adding a second request.
        workScheduler.value
            .enqueueUniquePeriodicWork("tv.zenbetix.witness.mediarithmics.work.SYNC_DATA_REPEAT", ExistingPeriodicWorkPolicy.UPDATE, work)
    }

    override fun enable() {
        TrackingManager.logDebug("enable AnalyticsProvider $this")

        enabledState.value = true
        scheduleSync()
    }

    override fun disable() {
        TrackingManager.logDebug("disable AnalyticsProvider $this")

        enabledState.value = false
        // Cancels the periodic sync name and also a second unique name, so disabling stops work
        // under either name.
        val scheduler = workScheduler.value
        scheduler.cancelUniqueWork("tv.zenbetix.witness.mediarithmics.work.SYNC_DATA_REPEAT")
        scheduler.cancelUniqueWork("tv.zenbetix.witness.mediarithmics.work.SYNC_DATA")
    }

    /**
     * Reflects only the flag set by enable and disable.
     */
    override fun isEnabled(): Boolean = enabledState.value

    override fun onConsentChanged(consent: Consent) {
        consentManager.onConsentChanged(consent)
    }

    override fun toString(): String = "MediarithmicsTracker"
}
