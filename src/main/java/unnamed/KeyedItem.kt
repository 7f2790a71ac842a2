/*
 * Indexed item reporting the key given at construction as its item key.
 */
package unnamed

internal class KeyedItem : IndexedItem {
    private val key: Any

    constructor(index: Int, key: Any, type: Boolean) : super(index) {
        this.key = key
    }

    override fun itemKey(): Any {
        return key
    }
}
