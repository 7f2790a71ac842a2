/*
 * Raw SQL access to stored issues through a SqlDriver. Each write method runs its statements in
 * sequence and then notifies the tables it touched. Each query builder returns a Query that
 * listens on its tables, so observers re-run after such a notification. upsert fills the brand,
 * title, issue, page and rights rows. The other writers mark pages loaded, the favourite flag,
 * offline wish and reading position; the readers give marks, the last page, downloads and download
 * progress.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/** Issue.sq: the stored issues, their pages and rights. Writes notify the tables they touch. */
class IssueQueries(val driver: SqlDriver) {

    /** Stores (or refreshes) an issue with its title, brand, page list and rights, keeping the user's marks. */
    fun upsert(issue: Issue, rights: UserRightsState) {
        val title = issue.title
        // Brand and title rows are written first, so the title and issue rows refer to rows that
        // already exist. REPLACE deletes a conflicting row before inserting, so brand columns not
        // listed here fall back to their defaults.
        driver.execute(null, "INSERT OR REPLACE INTO brand(id, name, image, description) VALUES (?, ?, ?, ?)", 4) {
            bindString(0, title.brandId); bindString(1, title.brandName); bindString(2, title.brandImage); bindString(3, title.brandDescription)
        }
        driver.execute(null, "INSERT OR REPLACE INTO title(id, name, brandId) VALUES (?, ?, ?)", 3) {
            bindString(0, title.id); bindString(1, title.name); bindString(2, title.brandId)
        }
        // INSERT OR IGNORE followed by the UPDATE below, rather than REPLACE, keeps the columns
        // not listed, such as favourite, wanted_offline and the last seen page, on an existing
        // issue. The placeholder values last only until that UPDATE.
        driver.execute(null, "INSERT OR IGNORE INTO issue(id, release_date, format_ratio, is_free, title_id, number, pages) VALUES (?, '', 0, 0, ?, 0, 0)", 2) {
            bindString(0, issue.id); bindString(1, title.id)
        }
        // Overwrites every catalogue column; the ten bindings follow the placeholders in order,
        // with the id bound last for the WHERE.
        driver.execute(null, "UPDATE issue SET cover = ?, release_date = ?, format_ratio = ?, is_free = ?, storeProductId = ?, periodicity = ?, title_id = ?, number = ?, pages = ? WHERE id = ?", 10) {
            bindString(0, issue.cover); bindString(1, issue.releaseDate); bindDouble(2, issue.formatRatio)
            bindLong(3, if (issue.isFree) 1 else 0); bindString(4, issue.storeProductId); bindString(5, issue.periodicity)
            bindString(6, title.id); bindLong(7, issue.number); bindLong(8, issue.pages.toLong()); bindString(9, issue.id)
        }
        // Page numbers are 1-based, so the URL at index 0 becomes page 1. OR IGNORE leaves an
        // existing page row as it is, keeping its url, file and loaded flag.
        issue.pageUrls.forEachIndexed { i, url ->
            driver.execute(null, "INSERT OR IGNORE INTO issuePage(issueId, number, url) VALUES (?, ?, ?)", 3) {
                bindString(0, issue.id); bindLong(1, i + 1L); bindString(2, url)
            }
        }
        driver.execute(null, "INSERT OR REPLACE INTO rights(issueId, state) VALUES (?, ?)", 2) {
            bindString(0, issue.id); bindString(1, rights.name)
        }
        // Sent once, after all the statements, naming every table written so that each listening
        // Query re-runs.
        driver.notifyListeners("brand", "title", "issue", "issuePage", "rights")
    }

    fun pageLoaded(issueId: String, number: Long, file: String) {
        // number is the 1-based page number that upsert assigned.
        driver.execute(null, "UPDATE issuePage SET file = ?, loaded = 1 WHERE issueId = ? AND number = ?", 3) {
            bindString(0, file); bindString(1, issueId); bindLong(2, number)
        }
        driver.notifyListeners("issuePage")
    }

    fun setWantedOffline(issueId: String, wanted: Boolean) {
        driver.execute(null, "UPDATE issue SET wanted_offline = ? WHERE id = ?", 2) {
            bindLong(0, if (wanted) 1 else 0); bindString(1, issueId)
        }
        driver.notifyListeners("issue")
    }

    /** Forgets the issue's page files; the issue leaves the downloads. */
    fun deleteDownload(issueId: String) {
        // Only file and loaded are reset; the page rows and their URLs remain.
        driver.execute(null, "UPDATE issuePage SET file = NULL, loaded = 0 WHERE issueId = ?", 1) { bindString(0, issueId) }
        // Clearing wanted_offline drops the issue from select_downloads.
        driver.execute(null, "UPDATE issue SET wanted_offline = 0 WHERE id = ?", 1) { bindString(0, issueId) }
        driver.notifyListeners("issue", "issuePage")
    }

    fun setFavorite(issueId: String, favorite: Boolean) {
        // favorite_synced = 0 marks the change as not yet synced; strftime('%s') gives the current
        // Unix time in seconds.
        driver.execute(null, "UPDATE issue SET favorite = ?, favorite_synced = 0, last_fav = strftime('%s') WHERE id = ?", 2) {
            bindLong(0, if (favorite) 1 else 0); bindString(1, issueId)
        }
        driver.notifyListeners("issue")
    }

    /** The page the user is at, and when. */
    fun setLastSeenPage(issueId: String, page: Long) {
        // Writes the page to both columns, so lastSeenPage returns it whichever column its IFNULL
        // picks.
        driver.execute(null, "UPDATE issue SET last_seen_page = ?, userLastSeenPage = ?, last_access = strftime('%s') WHERE id = ?", 3) {
            bindLong(0, page); bindLong(1, page); bindString(2, issueId)
        }
        driver.notifyListeners("issue")
    }

    /** The page the user last saw in the issue, if any. */
    fun lastSeenPage(issueId: String): Long? = driver.executeQuery(
        null, "SELECT IFNULL(userLastSeenPage, last_seen_page) FROM issue WHERE id = ?",
        { cursor -> app.cash.sqldelight.db.QueryResult.Value(if (cursor.next().value) cursor.getLong(0) else null) }, 1,
    ) { bindString(0, issueId) }.value

    /** The user's marks on the issue: downloaded (wanted offline, every page loaded) and favourite. */
    fun marks(issueId: String): Pair<Boolean, Boolean> = driver.executeQuery(
        null, "SELECT wanted_offline = 1 AND NOT EXISTS (SELECT 1 FROM issuePage WHERE issueId = issue.id AND loaded = 0), favorite " +
            "FROM issue WHERE id = ?",
        { c -> app.cash.sqldelight.db.QueryResult.Value(if (c.next().value) (c.getLong(0) == 1L) to (c.getLong(1) == 1L) else false to false) }, 1,
    ) { bindString(0, issueId) }.value

    /** Downloaded issues (every page loaded), newest release first. */
    fun <T : Any> select_downloads(mapper: (SqlCursor) -> T): Query<T> = createQuery(
        -1040526312, arrayOf("issue", "title", "issuePage"), driver, "Issue.sq", "select_downloads",
        "SELECT issue.id, title.name, issue.number, issue.cover, issue.pages, total(issuePage.loaded) AS loadedCount\n" +
            "FROM issue JOIN title ON title.id = issue.title_id LEFT JOIN issuePage ON issue.id = issuePage.issueId\n" +
            "WHERE issue.wanted_offline = 1 GROUP BY issue.id ORDER BY issue.release_date DESC",
        mapper,
    )

    /** The stored issues sold as one of [productIds]. */
    fun <T : Any> select_by_products(productIds: List<String>, mapper: (SqlCursor) -> T): Query<T> = object : Query<T>(mapper) {
        // Binds one ? per product id, in list order; for ["a", "b"] the clause reads IN (?, ?),
        // with a bound at 0 and b at 1. An empty list gives IN (), which SQLite accepts and which
        // matches no row.
        override fun <R> execute(mapper: (SqlCursor) -> app.cash.sqldelight.db.QueryResult<R>) = driver.executeQuery(
            null, "SELECT issue.id, title.name, issue.number, issue.cover FROM issue JOIN title ON title.id = issue.title_id " +
                "WHERE issue.storeProductId IN (${productIds.joinToString { "?" }}) ORDER BY issue.release_date DESC",
            mapper, productIds.size,
        ) { productIds.forEachIndexed { i, id -> bindString(i, id) } }

        // Re-runs on issue notifications, which upsert, setFavorite and the other issue writers
        // send.
        override fun addListener(listener: Listener) = driver.addListener("issue", listener = listener)
        override fun removeListener(listener: Listener) = driver.removeListener("issue", listener = listener)
    }

    /** The stored pages of an issue, in order, with their files. */
    fun <T : Any> select_pages(issueId: String, mapper: (SqlCursor) -> T): Query<T> = object : Query<T>(mapper) {
        // Rows come back ordered by their 1-based page number.
        override fun <R> execute(mapper: (SqlCursor) -> app.cash.sqldelight.db.QueryResult<R>) = driver.executeQuery(
            null, "SELECT number, url, file, loaded FROM issuePage WHERE issueId = ? ORDER BY number", mapper, 1,
        ) { bindString(0, issueId) }

        // Re-runs whenever upsert, pageLoaded or deleteDownload notifies issuePage.
        override fun addListener(listener: Listener) = driver.addListener("issuePage", listener = listener)
        override fun removeListener(listener: Listener) = driver.removeListener("issuePage", listener = listener)
    }

    /** An issue's downloaded share of its pages, in percent (0 while it is not stored). */
    fun selectById(issueId: String): Query<Long> = object : Query<Long>({ it.getLong(0)!! }) {
        // The percentage is 100 times total(loaded) divided by the issue's page count, with the
        // divisor floored at 1 so a missing issue or zero pages divides by 1. total() returns a
        // real, so 7 loaded of 30 pages gives 23.33, which CAST truncates to 23. With no GROUP BY
        // the aggregate always yields one row, so getLong(0)!! sees a value even when there are no
        // pages. issueId is bound once for each placeholder.
        override fun <R> execute(mapper: (SqlCursor) -> app.cash.sqldelight.db.QueryResult<R>) = driver.executeQuery(
            null, "SELECT CAST(100 * total(loaded) / max(IFNULL((SELECT pages FROM issue WHERE id = ?), 0), 1) AS INTEGER) " +
                "FROM issuePage WHERE issueId = ?", mapper, 2,
        ) { bindString(0, issueId); bindString(1, issueId) }

        // Listens on both tables, because the page count and the loaded flags both feed the
        // percentage.
        override fun addListener(listener: Listener) = driver.addListener("issue", "issuePage", listener = listener)
        override fun removeListener(listener: Listener) = driver.removeListener("issue", "issuePage", listener = listener)
    }
}
