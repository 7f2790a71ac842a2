package unnamed

import androidx.lifecycle.Observer

/** An observer handing each value to [function]. */
class FunctionObserver(val kind: Int, val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
