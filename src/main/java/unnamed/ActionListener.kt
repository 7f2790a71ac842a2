/*
 * A single-method interface, so a lambda can serve as the tap callback.
 */
package unnamed

/** Called when a list's footer action is tapped. */
fun interface ActionListener {
    fun onAction()
}
