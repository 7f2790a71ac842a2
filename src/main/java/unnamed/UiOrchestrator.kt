/*
 * Holds one state value that outside code changes only through setState.
 */
package unnamed

/** Holds the state the connect activity shows. */
class UiOrchestrator {
    var state: Any? = null
        private set

    fun setState(value: Any?) {
        state = value
    }
}
