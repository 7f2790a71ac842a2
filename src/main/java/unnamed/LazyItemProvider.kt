/*
 * Answers a lazy list's questions about keys, indexes, item count and item content. Indexes come
 * only from the key index map, and the item count comes from the interval content. Each item's
 * content is emitted inside a restartable Compose group and wrapped by pinnableItem with the
 * pinned source's pinned items.
 */
package unnamed

import androidx.compose.runtime.Composer

class LazyItemProvider constructor(private val pinnedSource: LazyPinnedSource, intervalContent: LazyIntervalContent, keyIndexMap: LazyKeyIndexMap) {
    val intervalContent: LazyIntervalContent = intervalContent
    private val keyIndexMap: LazyKeyIndexMap = keyIndexMap
    /**
     * When the key index map returns null for this index, the value comes from intervalContent instead.
     */
    fun getKey(index: Int): Any {
        val key = keyIndexMap.getKey(index)
        if(key == null) {
            return intervalContent.keyAt(index)
        }
        return key
    }

    fun getIndex(key: Any?): Int {
        return keyIndexMap.getIndex(key)
    }

    fun getItemCount(): Int = intervalContent.itemCount

    fun itemContent(index: Int, key: Any?, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1201380429)
        val content = PaintBrush.composableLambda(composerImpl, 1142237095, LazyItemContent(index, 4, this))
        // The caller's changed bits are shifted and masked, then fixed flags are added: for
        // example, changed = 0x0e gives (0x70 and 0x70) or 0xe08 = 0xe78.
        PinnableItems.pinnableItem(key, index, pinnedSource.pinnedItems, content, composerImpl, ((changed shl 3) and 0x70) or 0xe08)
        val scope = composerImpl.endRestartGroup()
        // Registering the restarter lets Compose re-run just this item's group, with the same
        // index, key and changed bits.
        if(scope != null) {
            scope.updateScope(LazyItemRestarter(this, index, key, changed, 1))
        }
    }

    /**
     * Every index reports a null content type.
     */
    fun getContentType(index: Int): Any? {
        return null;
    }

    /**
     * Equality and hash use only intervalContent, so providers with equal content match whatever
     * their pinned source or key index map.
     */
    override fun hashCode(): Int = intervalContent.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is LazyItemProvider) {
                return false
            } else {
                val otherKey: LazyIntervalContent = other.intervalContent
                return intervalContent == otherKey
            }
        }
    }
}
