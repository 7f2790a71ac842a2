/*
 * Writes the category selection to the Category table through the inherited driver.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The category queries of feed.db: a category's place in the home (position -1: not shown) with the [adapters] of its columns. */
class Queries(driver: SqlDriver, val adapters: Any? = null) : FeedQueries(driver) {
    fun clearSelection() {
        driver.execute(null, "UPDATE Category SET position = -1", 0)
    }

    /**
     * An unselected category gets -1 whatever position is given; for example, (3, false, id)
     * stores -1.
     */
    fun updateSelection(position: Int, selected: Boolean, id: String) {
        driver.execute(null, "UPDATE Category SET position = ? WHERE apiId = ?", 2) {
            bindLong(0, if (selected) position.toLong() else -1L)
            bindString(1, id)
        }
    }

    /**
     * OR IGNORE leaves an existing row with this apiId unchanged; the notify then tells the
     * subcategory queries to run again.
     */
    fun insertSelection(id: String) {
        driver.execute(null, "INSERT OR IGNORE INTO Category(apiId) VALUES (?)", 1) { bindString(0, id) }
        notifyQueries(0, CategoryNotifiers.subCategoryKeys)
    }
}
