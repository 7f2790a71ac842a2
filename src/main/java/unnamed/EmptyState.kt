/*
 * A screen state with no data; instance returns the object itself.
 */
package unnamed

object EmptyState : ScreenState() {
    val instance = this
}
