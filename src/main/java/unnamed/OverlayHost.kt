package unnamed

/** Hosts an overlay controller; its issue completes it. */
class OverlayHost(val controller: OverlayController?)
