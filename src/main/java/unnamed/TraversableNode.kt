package unnamed

typealias TraversableNode = androidx.compose.ui.node.TraversableNode
