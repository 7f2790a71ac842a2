/*
 * Creates a Compose mutable state whose policy decides which writes count as changes.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    fun create(value: Any?, policy: SnapshotMutationPolicy<Any?>) = mutableStateOf(value, policy)
}
