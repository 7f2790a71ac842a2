/*
 * Plain value types for a cell's extras. Because they are data classes, equal contents compare
 * equal, and NewsItemWrapperDiffCallback's equality check relies on that.
 */
package unnamed

/** What an article's cell shows beside its news: the article's ids and flags, its videos, its colours and its link. */
data class NewsData(val article: Article, val videos: List<VideoItem>?, val mainMood: Mood, val news: Link?) {
    data class Article(val id: Long, val uniqueId: String?, val isPremium: Boolean, val aspectRatio: Double?, val category: String?)

    data class Mood(val colorPalette: Palette)

    data class Palette(val primaryContainer: Int)

    data class Link(val link: String?)
}
