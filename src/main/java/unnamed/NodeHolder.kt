package unnamed

/** Holds a node's content. */
class NodeHolder(val content: Any?)
