package unnamed

/** What an overlay controller draws over. */
class OverlayOwner(val state: Any?)
