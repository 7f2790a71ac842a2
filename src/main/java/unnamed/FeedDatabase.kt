/*
 * Exposes the driver and one query object per table; news has its own NewsQueries type, and the
 * other tables share FeedQueries.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The local news database: the feed's categories, news, tags, sections and videos. */
interface FeedDatabase {
    val driver: SqlDriver
    val newsQueries: NewsQueries
    val newsToTagQueries: FeedQueries
    val tagQueries: FeedQueries
    val sectionQueries: FeedQueries
    val categoryQueries: FeedQueries
    val relatedLinkQueries: FeedQueries
}
