/*
 * Keeps what an item was composed with, so that item can be composed again.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Reruns an item's content with the same index, key and flags. */
class LazyItemRestarter(private val provider: LazyItemProvider, private val index: Int, private val key: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * Bit 1 is set on the stored flags for each rerun: stored 4 becomes 5, and stored 5 stays 5.
     */
    override fun invoke(composer: Composer, force: Int) = provider.itemContent(index, key, composer, changed or 1)
}
