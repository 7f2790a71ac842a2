package unnamed

/** Converts news bookmarks. */
class PrimaryBookmarkConverter : ContentConverter {
    override val bookmarkType get() = "news"
}
