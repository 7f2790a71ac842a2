/*
 * A composable lambda for one item. The provider's interval content is read at each call, so the
 * lambda composes the latest content for its index.
 */
package unnamed

import androidx.compose.runtime.Composer

/** kind 4: the content of the item at [index] of [provider]. */
class LazyItemContent(private val index: Int, private val kind: Int, private val provider: LazyItemProvider) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = provider.intervalContent.itemContent(index, composer)
}
