/*
 * A fun interface, so a lambda can implement perform.
 */
package unnamed

/** Runs a function in its own scope. */
fun interface ExecutionScope {
    fun perform(function: (Any?) -> Any?): Any?
}
