/*
 * Builds both query objects over one shared SqlDriver, so they read and write the same database.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

class AppDatabaseImpl(driver: SqlDriver) : AppDatabase {
    override val articleQueries = FeedQueries(driver)
    override val issueQueries: IssueQueries = IssueQueries(driver)
}
