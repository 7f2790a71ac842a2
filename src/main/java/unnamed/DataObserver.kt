/*
 * Writes each LiveData change into a Compose state, so composables reading that state recompose
 * with the new value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

/** Holds each value a LiveData emits in a Compose state. */
class DataObserver(val kind: Int, val state: MutableState<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        state.value = value
    }
}
