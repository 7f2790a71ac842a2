/*
 * Wraps Compose's mutableStateOf, and dimensionResource run against an explicit Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.res.dimensionResource

object ComposeOps {
    /**
     * The policy decides whether a write counts as a change.
     */
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>) = androidx.compose.runtime.mutableStateOf(value, policy)

    fun dimensionResource(id: Int, composer: Composer) = ComposableInvoker.call(composer) { dimensionResource(id) }
}
