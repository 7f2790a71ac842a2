package unnamed

/** Hosts an overlay controller. */
class OverlayHost(val controller: OverlayController?)
