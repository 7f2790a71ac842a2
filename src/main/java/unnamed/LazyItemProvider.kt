package unnamed

import androidx.compose.runtime.Composer

class LazyItemProvider constructor(private val itemsSource: LazyPinnedSource, itemsKey: LazyIntervalContent, itemsFactory: LazyKeyIndexMap) {
    val itemsKey: LazyIntervalContent = itemsKey
    private val itemsFactory: LazyKeyIndexMap = itemsFactory
    /**
     * When the factory returns null for this index, the value comes from itemsKey instead.
     */
    fun getKey(index: Int): Any {
        val o = itemsFactory.getKey(index)
        if(o == null) {
            return itemsKey.keyAt(index)
        }
        return o
    }

    fun getIndex(key: Any?): Int {
        return itemsFactory.getIndex(key)
    }

    fun getItemCount(): Int = itemsKey.itemCount

    fun itemContent(index: Int, key: Any?, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1201380429)
        val content = PaintBrush.composableLambda(composerImpl, 1142237095, LazyItemContent(index, 4, this))
        // Moves bits 1-3 of changed into bits 4-6 and adds fixed bits. For example, changed = 6
        // gives 0x30 | 0xe08 = 0xe38.
        PinnableItems.pinnableItem(key, index, itemsSource.pinnedItems, content, composerImpl, ((changed shl 3) and 0x70) or 0xe08)
        val scope = composerImpl.endRestartGroup()
        // Registers a restart that reruns with the same index, key and changed.
        if(scope != null) {
            scope.updateScope(LazyItemRestarter(this, index, key, changed, 1))
        }
    }

    fun getContentType(index: Int): Any? {
        return null;
    }

    /**
     * Equality and hash use only itemsKey, so providers with equal keys match whatever their
     * source or factory.
     */
    override fun hashCode(): Int = itemsKey.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is LazyItemProvider) {
                return false
            } else {
                val otherKey: LazyIntervalContent = other.itemsKey
                return itemsKey == otherKey
            }
        }
    }
}
