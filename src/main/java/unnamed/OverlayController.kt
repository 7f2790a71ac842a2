/*
 * Holds the owner and an enabled flag, which is false until set.
 */
package unnamed

/** Shows an overlay over [owner] while enabled. */
class OverlayController(val owner: OverlayOwner) {
    var enabled = false

    fun refresh(state: Any?) = Unit
}
