package unnamed

/** A screen's state; its issue completes it. */
open class ViewState2
