package unnamed

/** Helpers over the nodes of a tree. */
object NodeUtils {
    /** The node's parent: the node itself when it is a parent. */
    fun findParent(node: Any?): ParentNode? = node as? ParentNode

    /** The work a child runs, when it has any. */
    fun getChildState(child: Any): kotlinx.coroutines.Job? = (child as? ParentNode)?.childState
}
