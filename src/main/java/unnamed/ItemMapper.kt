package unnamed

/** Maps an entry through a key and a value converter. */
class ItemMapper {
    companion object {
        fun map(mapper: ItemMapper, item: SourceItem, key: ValueConverter, value: ValueConverter): Pair<Any?, Any?> =
            key(item.key) to value(item.value)
    }
}
