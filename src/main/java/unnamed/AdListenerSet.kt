package unnamed

/** The listeners of one ad manager. */
class AdListenerSet
