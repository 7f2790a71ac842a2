/*
 * A node's z-index and place order, the keys by which its siblings are drawn.
 */
package unnamed

/** A layout node as its siblings are drawn: by z-index, then by place order (Compose keeps the node internal). */
interface ZOrderedNode {
    val zIndex: Float
    val placeOrder: Int
}
