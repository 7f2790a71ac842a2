/*
 * Reads and writes the events with Java serialization, in one file under the app's files folder.
 */
package unnamed

import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Stores the persisted app events in the SDK's cache file. */
object EventStorage {
    private fun file(): File = File(GraphSdk.applicationContext().filesDir, "AppEventsLogger.persistedevents")

    /**
     * Any failure, such as a missing file, unreadable data or an object of another type, gives an
     * empty PersistedEvents.
     */
    @Suppress("UNCHECKED_CAST")
    fun readPersistedEvents(): PersistedEvents =
        runCatching { ObjectInputStream(file().inputStream()).use { it.readObject() as PersistedEvents } }.getOrElse { PersistedEvents() }

    /**
     * Overwrites the whole file; errors reach the caller, and use closes the stream either way.
     */
    fun savePersistedEvents(events: PersistedEvents) {
        ObjectOutputStream(file().outputStream()).use { it.writeObject(events) }
    }
}
