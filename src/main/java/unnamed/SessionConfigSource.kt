/*
 * Each setting getter may return null when the source has no value; updateSettings suspends while
 * the source refreshes them.
 */
package unnamed

import kotlin.time.Duration

/** One source of the sessions settings (Firebase Sessions keeps its interface internal). */
interface SessionConfigSource {
    fun sessionsEnabled(): Boolean?

    fun sessionRestartTimeout(): Duration?

    fun samplingRate(): Double?

    suspend fun updateSettings()
}
