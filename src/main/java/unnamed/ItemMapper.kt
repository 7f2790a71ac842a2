package unnamed

/** Maps items. */
class ItemMapper {
    companion object {
        /** The items without the nulls among them. */
        fun map(items: List<Any?>): List<Any> = items.filterNotNull()
    }
}
