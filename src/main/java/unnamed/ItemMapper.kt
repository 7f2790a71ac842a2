/*
 * Stateless helpers: one converts a map entry's key and value separately into a pair, and the
 * other drops the nulls from a list.
 */
package unnamed

/** Maps an entry through a key and a value converter, or a list of items. */
class ItemMapper {
    companion object {
        fun map(mapper: ItemMapper, item: Map.Entry<Any?, Any?>, key: ValueConverter, value: ValueConverter): Pair<Any?, Any?> =
            key(item.key) to value(item.value)

        /** The items without the nulls among them. */
        fun map(items: List<Any?>): List<Any> = items.filterNotNull()
    }
}
