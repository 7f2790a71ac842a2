package unnamed

interface ContentConverter {
    /** The type of the account's bookmarks that this converter's content is kept under; null: none. */
    val bookmarkType: String? get() = null
}
