/*
 * Reads the Firebase Sessions settings from the app's manifest meta-data, once, at construction.
 * Each getter returns null when its key is absent, so a caller can tell a setting that was never
 * configured from one that was. updateSettings does nothing, so the values stay fixed for the life
 * of the instance.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SessionsMetadata(context: Context) : SessionConfigSource {
    @JvmField
    val metaData: Bundle = run {
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )

        // A missing meta-data bundle is replaced with an empty one, so every getter then returns
        // null.
        applicationInfo.metaData ?: Bundle.EMPTY
    }

    override fun sessionsEnabled(): Boolean? {
        return if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    override fun sessionRestartTimeout(): Duration? {
        return if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The integer is read as seconds; for example, 1800 becomes 30 minutes. A key holding
            // a value that is not an int yields Bundle's default of 0.
            metaData.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    override fun samplingRate(): Double? {
        return if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            metaData.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }

    /**
     * Does nothing; the manifest values can only change by building a new instance.
     */
    override suspend fun updateSettings() {
    }
}
