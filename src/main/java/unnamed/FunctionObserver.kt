/*
 * Passes each observed value to a function and drops the function's result.
 */
package unnamed

import androidx.lifecycle.Observer

/** Hands each value a LiveData emits to [function]. */
class FunctionObserver(val kind: Int, val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
