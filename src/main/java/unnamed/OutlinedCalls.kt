/*
 * Groups composer call sequences that layouts repeat: setting values and modifiers on the current
 * node, and opening and closing fixed runs of groups.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Calls the compiler outlines from lowered layouts. */
object OutlinedCalls {
    fun updateCompositeKey(keyHash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** Sets the materialized modifier on the node, then opens the content group [key]. */
    fun materializeNode(changed: Int, modifier: Modifier, updater: NodeUpdater, composer: Composer, key: Int) {
        // The modifier is set while the node is current, before group [key] opens. That group
        // needs a matching endReplaceGroup, which endGroups' first call supplies.
        ComposeCore.setNodeProperty(composer, modifier, NodeOps.setModifier)
        composer.startReplaceGroup(key)
    }

    /** Closes a content group, then the node (or a fourth group), then two groups. */
    fun endGroups(composer: Composer, first: Boolean, node: Boolean, third: Boolean, fourth: Boolean) {
        // This always makes four ends. The second is endNode when node is true, else
        // endReplaceGroup; first, third and fourth don't change the calls.
        composer.endReplaceGroup()
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.endReplaceGroup()
        composer.endReplaceGroup()
    }

    /**
     * fromEnd 0 gives the last element. In a list of 3, fromEnd 2 gives index 0, and fromEnd 3
     * throws IndexOutOfBoundsException.
     */
    fun elementFromEnd(list: List<*>, fromEnd: Int): Any? = list[list.size - 1 - fromEnd]
}
