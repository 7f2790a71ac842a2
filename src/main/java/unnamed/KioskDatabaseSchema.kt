/*
 * Describes the kiosk database to SQLDelight. create runs one CREATE TABLE statement per table
 * through the driver on a fresh database, and migrate changes nothing. The constructor is private,
 * so the shared INSTANCE is the only schema object.
 */
package unnamed

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The schema of the kiosk database (bliss.db): the tables that DatabaseHolder adapts. */
class KioskDatabaseSchema private constructor() : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * Raising this number alone would only lead SQLDelight to call migrate, which leaves every
     * table as it is.
     */
    override val version: Long = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // Statements run in list order, each with no identifier and zero bound parameters. Order
        // does not matter, because no table references another. IssuePage is keyed by issueId and
        // page together, so each page of an issue is stored at most once.
        listOf(
            "CREATE TABLE HomeNewsSelection (id TEXT NOT NULL PRIMARY KEY, selectionType INTEGER NOT NULL, position INTEGER NOT NULL, startDate TEXT, endDate TEXT)",
            "CREATE TABLE IssueOrder (issueId TEXT NOT NULL PRIMARY KEY, position INTEGER NOT NULL)",
            "CREATE TABLE RecentSearch (query TEXT NOT NULL PRIMARY KEY, contentType INTEGER NOT NULL, last_access TEXT NOT NULL)",
            "CREATE TABLE TopActu (id TEXT NOT NULL PRIMARY KEY, position INTEGER NOT NULL)",
            "CREATE TABLE Article (id TEXT NOT NULL PRIMARY KEY, issueId TEXT NOT NULL, page INTEGER NOT NULL, position INTEGER NOT NULL, readingTime INTEGER NOT NULL, favorite_state INTEGER NOT NULL, format_ratio REAL)",
            "CREATE TABLE Brand (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, position INTEGER NOT NULL)",
            "CREATE TABLE Category (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, position INTEGER NOT NULL)",
            "CREATE TABLE Issue (id TEXT NOT NULL PRIMARY KEY, titleId TEXT NOT NULL, number INTEGER NOT NULL, pages INTEGER NOT NULL, release_date TEXT NOT NULL, format_ratio REAL, favorite_state INTEGER NOT NULL, last_seen_page INTEGER NOT NULL, availableFormat TEXT, userLastSeenPage INTEGER, siblings TEXT)",
            "CREATE TABLE IssueData (issueId TEXT NOT NULL PRIMARY KEY, data TEXT NOT NULL)",
            "CREATE TABLE IssuePage (issueId TEXT NOT NULL, page INTEGER NOT NULL, PRIMARY KEY (issueId, page))",
            "CREATE TABLE Selections (id TEXT NOT NULL PRIMARY KEY, items TEXT NOT NULL)",
            "CREATE TABLE Title (id TEXT NOT NULL PRIMARY KEY, name TEXT, position INTEGER NOT NULL)",
        ).forEach { driver.execute(null, it, 0) }
        return QueryResult.Unit
    }

    /**
     * Returns at once for any pair of versions and never invokes the AfterVersion callbacks.
     */
    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
        QueryResult.Unit

    companion object {
        @JvmField
        val INSTANCE = KioskDatabaseSchema()
    }
}
