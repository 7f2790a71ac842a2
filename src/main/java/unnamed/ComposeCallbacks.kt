package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * kind 10: the observeAsState effect (first: the live data, second: its owner, third: the state it
 * fills); 19: hands an image state to the callback in second; 20: the placeholder painter in first.
 */
class ComposeCallbacks(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> {
            val liveData = first as LiveData<Any?>
            val state = third as MutableState<Any?>
            val observer = Observer<Any?> { state.value = it }
            liveData.observe(second as LifecycleOwner, observer)
            object : DisposableEffectResult {
                override fun dispose() = liveData.removeObserver(observer)
            }
        }
        19 -> (second as (Any?) -> Any?).invoke(p1)
        else -> first
    }
}
