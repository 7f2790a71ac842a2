/*
 * A content converter whose bookmark type is the fixed string news.
 */
package unnamed

/** Converts news bookmarks. */
class NewsBookmarkConverter : ContentConverter {
    override val bookmarkType get() = "news"
}
