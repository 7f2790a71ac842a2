package unnamed

/** The local news database: the feed's categories, news, tags, sections and videos. */
interface FeedDatabase {
    val driver: SqlDriver
}
