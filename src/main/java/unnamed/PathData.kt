/*
 * Parses vector path strings into Compose PathNodes.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes

object PathData {
    val EMPTY: List<PathNode> = emptyList()

    /**
     * A null path returns the shared empty list.
     */
    fun parse(path: String?): List<PathNode> = if (path == null) EMPTY else addPathNodes(path)
}
