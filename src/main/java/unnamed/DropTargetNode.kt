/*
 * Each node exposes its owner view, which may be null, and decides at each drag start whether it
 * joins.
 */
package unnamed

/** A node of the drag-and-drop tree, attached to its [owner] view. */
interface DropTargetNode {
    val owner: OwnerView?

    /** Whether this node takes part in the drag session that [event] starts. */
    fun acceptsEvent(event: DropEventWrapper): Boolean
}
