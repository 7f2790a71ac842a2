package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

/** Stops [observer] observing [data] when the effect leaves the composition. */
class DisposeHandle(val kind: Int, val data: ObservableData, val observer: Observer<Any?>) : DisposableEffectResult {
    override fun dispose() = data.removeObserver(observer)
}
