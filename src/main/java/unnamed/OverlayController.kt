package unnamed

/** Shows an overlay over [owner] while enabled; its issue completes it. */
class OverlayController(val owner: OverlayOwner) {
    var enabled = false

    fun refresh(state: Any?) = Unit
}
