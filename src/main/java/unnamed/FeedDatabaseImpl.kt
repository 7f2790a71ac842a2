/*
 * Implements both FeedDatabase and BookmarkDatabase on one driver. Each query object is created
 * once, at construction, from that driver, so the queries of every table share it; only
 * newsQueries also takes an adapter.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class FeedDatabaseImpl(
    override val driver: SqlDriver,
    val categoryAdapter: CategoryTableAdapter,
    val newsAdapter: NewsTableAdapter,
    val newsToTagAdapter: GenericTableAdapter,
    val relatedNewsLinkAdapter: GenericTableAdapter,
    val sectionAdapter: SectionTableAdapter,
    val videoAdapter: GenericTableAdapter,
) : FeedDatabase, BookmarkDatabase {
    /** The favourites' updates run on the io threads. */
    override val queryExecutor = Dispatchers.IO.asExecutor()

    override val newsQueries = NewsQueries(driver, newsAdapter)
    /**
     * These are five separate FeedQueries instances, one per table, all on the same driver.
     */
    override val newsToTagQueries = FeedQueries(driver)
    override val tagQueries = FeedQueries(driver)
    override val sectionQueries = FeedQueries(driver)
    override val categoryQueries = FeedQueries(driver)
    override val relatedLinkQueries = FeedQueries(driver)
}
