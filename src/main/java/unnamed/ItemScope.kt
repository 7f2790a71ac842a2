package unnamed

/** A scope holding one job. */
class ItemScope(val job: Any?)
