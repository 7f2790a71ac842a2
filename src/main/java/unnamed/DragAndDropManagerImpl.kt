package unnamed

/** The targets interested in the current drag session. */
class DragAndDropManagerImpl(val interestedTargets: MutableSet<Any?> = mutableSetOf())
