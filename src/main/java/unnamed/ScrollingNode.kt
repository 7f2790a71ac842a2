package unnamed

/** A scroll animation's node: whether its scroll direction is reversed. */
class ScrollingNode(val reverseDirection: Boolean)
