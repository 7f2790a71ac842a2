/*
 * Reads and replaces the stored category list in the feed database. updateCategories runs the
 * replacement inside one transaction. categories() maps every row of a position-ordered query into
 * a Category.
 */
package unnamed

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import com.telsanex.data.model.news.Category

class StoredCategoryRepository(private val feedDatabase: FeedDatabase, private val logger: AppLogger) {
    val database get() = feedDatabase

    /** The categories become the stored list, in their order; those no longer listed are removed (CaseDispatchFunction kind 22). */
    fun updateCategories(categories: List<Category>) {
        val update = CaseDispatchFunction(22, categories, this)
        // A single transaction makes the update all or nothing, because an exception inside it
        // rolls back every change.
        object : TransacterImpl(feedDatabase.driver) {}.transaction { update(this) }
    }

    /** The stored categories, in their order (the home, position 0 or first listed, leads). */
    fun categories(): List<Category> = feedDatabase.driver.executeQuery(
        null, "SELECT id, apiId, slug, title, position, isRoot, displayType FROM Category ORDER BY position, id", { cursor ->
            QueryResult.Value(buildList {
                // Rows arrive by position, with id breaking ties. A null id, apiId, position or
                // displayType throws at !!. isRoot is true only for 1, and valueOf throws on an
                // unknown displayType name.
                while (cursor.next().value) add(Category(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getString(3),
                    cursor.getLong(4)!!.toInt(), cursor.getLong(5) == 1L, CategoryKind.valueOf(cursor.getString(6)!!)))
            })
        }, 0,
    ).value
}
