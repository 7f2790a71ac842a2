/*
 * Handles DataStore corruption by passing the exception to produceNewData and returning the
 * replacement value it builds.
 */
package unnamed

import androidx.datastore.core.CorruptionException

class CorruptionHandler(
    @JvmField val produceNewData: (CorruptionException) -> Any?,
) : CorruptionCallback {
    override fun handleCorruption(exception: CorruptionException): Any? = produceNewData(exception)
}
