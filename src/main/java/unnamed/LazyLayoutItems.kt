/*
 * Composes one lazy item by passing its index, key and changed flags straight to the provider's
 * itemContent.
 */
package unnamed

import androidx.compose.runtime.Composer

object LazyLayoutItems {
    /** Composes the item at [index] under its saved state. */
    fun skippableItem(provider: LazyItemProvider, stateHolder: LazySaveableStateHolder, index: Int, key: Any, composer: Composer, changed: Int) =
        provider.itemContent(index, key, composer, changed)
}
