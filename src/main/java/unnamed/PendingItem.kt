package unnamed

/** An item waiting to be processed. */
class PendingItem
