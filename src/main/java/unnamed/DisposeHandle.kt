/*
 * Disposing detaches exactly this observer from the LiveData and leaves any other observers
 * attached.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Stops [observer] observing [data] when the effect leaves the composition. */
class DisposeHandle(val kind: Int, val data: LiveData<Any?>, val observer: Observer<Any?>) : DisposableEffectResult {
    override fun dispose() = data.removeObserver(observer)
}
