/*
 * The base for a table's queries: notifyQueries tells the driver's listeners that each named table
 * changed.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The generated queries of one feed.db table file, run on the feed database's driver. */
open class FeedQueries(val driver: SqlDriver) {
    /** Tells the queries that listen on [tables] that these changed. */
    fun notifyQueries(identifier: Int, tables: Array<String>) = driver.notifyListeners(*tables)

    /**
     * createArguments(0) gives "()", and createArguments(2) gives "(?,?)".
     */
    companion object {
        /** The placeholders of a list of [count] values: "(?,?,?)". */
        @JvmStatic
        fun createArguments(count: Int) = List(count) { "?" }.joinToString(",", "(", ")")
    }
}
