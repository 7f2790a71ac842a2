package unnamed

/** Helpers over the nodes of a tree. */
object NodeUtils {
    /** The view that a node is attached to; a detached node has none. */
    fun requireOwner(node: DropTargetNode): OwnerView = checkNotNull(node.owner) { "The node is not attached" }

    /** The node's parent: the node itself when it is a parent. */
    fun findParent(node: Any?): ParentNode? = node as? ParentNode

    /** The work a child runs, when it has any. */
    fun getChildState(child: Any): kotlinx.coroutines.Job? = (child as? ParentNode)?.childState
}
