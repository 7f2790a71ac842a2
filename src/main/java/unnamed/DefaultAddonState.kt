package unnamed

/** An addon item's state before anything happened. */
object DefaultAddonState
