/*
 * Defines version 1 of the magazine SQLDelight schema. create runs five CREATE TABLE statements
 * one by one through the driver, and migrate leaves the database as it is. The constructor is
 * private, so INSTANCE is the only schema object.
 */
package unnamed

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The magazine database (magazine.db): the stored issues with their title, brand, pages and rights. */
class MagazineDatabaseSchema private constructor() : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // Issues point to titles by title_id, titles to brands by brandId, and pages and rights by
        // issueId. No foreign keys are declared, so deleting a row removes nothing in the other
        // tables.
        listOf(
            "CREATE TABLE brand (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, image TEXT, description TEXT)",
            "CREATE TABLE title (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, brandId TEXT NOT NULL)",
            "CREATE TABLE issue (id TEXT NOT NULL PRIMARY KEY, cover TEXT, release_date TEXT NOT NULL, format_ratio REAL NOT NULL, " +
                "is_free INTEGER NOT NULL, storeProductId TEXT, periodicity TEXT, title_id TEXT NOT NULL, number INTEGER NOT NULL, " +
                "favorite INTEGER NOT NULL DEFAULT 0, favorite_state TEXT, favorite_synced INTEGER NOT NULL DEFAULT 0, " +
                "wanted_offline INTEGER NOT NULL DEFAULT 0, pages INTEGER NOT NULL, last_fav INTEGER, last_seen_page INTEGER, " +
                "userLastSeenPage INTEGER, last_access INTEGER)",
            "CREATE TABLE issuePage (issueId TEXT NOT NULL, number INTEGER NOT NULL, url TEXT NOT NULL, file TEXT, " +
                "loaded INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (issueId, number))",
            "CREATE TABLE rights (issueId TEXT NOT NULL PRIMARY KEY, state TEXT NOT NULL)",
        ).forEach { driver.execute(null, it, 0) }
        return QueryResult.Unit
    }

    /**
     * Returns at once for any version pair and changes no table.
     */
    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
        QueryResult.Unit

    companion object {
        @JvmField
        val INSTANCE = MagazineDatabaseSchema()
    }
}
