/*
 * One method that takes DataStore's corruption exception and returns data of any type, null
 * included.
 */
package unnamed

import androidx.datastore.core.CorruptionException

/** DataStore's corruption handler (internal there): gives the data to use instead. */
interface CorruptionCallback {
    fun handleCorruption(exception: CorruptionException): Any?
}
