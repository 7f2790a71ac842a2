package unnamed

/** A node with one child. */
class ParentNode(val child: Any?, val childState: kotlinx.coroutines.Job? = null)
