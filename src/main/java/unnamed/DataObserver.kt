package unnamed

import androidx.lifecycle.Observer

/** Holds each value a LiveData emits in a Compose state. */
class DataObserver(val kind: Int, val state: MutableValue) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        state.value = value
    }
}
