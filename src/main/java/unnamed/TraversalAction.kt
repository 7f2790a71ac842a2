package unnamed

typealias TraversalAction = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
