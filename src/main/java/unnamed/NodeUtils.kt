package unnamed

object NodeUtils {
    /** The view that a node is attached to; a detached node has none. */
    fun requireOwner(node: DropTargetNode): OwnerView = checkNotNull(node.owner) { "The node is not attached" }
}
