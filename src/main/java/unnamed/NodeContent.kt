package unnamed

/** The content of a node holder: its node. */
class NodeContent(val node: Any?)
