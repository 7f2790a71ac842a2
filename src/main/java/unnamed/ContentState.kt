package unnamed

/** A value content is shown for. */
class ContentState(val value: Any?)
