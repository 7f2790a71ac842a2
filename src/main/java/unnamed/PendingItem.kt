package unnamed

/** An item waiting to be processed; its issue completes it. */
class PendingItem
