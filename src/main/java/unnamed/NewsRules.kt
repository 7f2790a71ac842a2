package unnamed

/** The news' rules. */
object NewsRules {
    /** A paid news is locked: its media is not stored. */
    fun isLocked(news: NewsDetailDto) = news.isPremium
}
