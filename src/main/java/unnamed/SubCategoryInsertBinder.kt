/*
 * Turns a sub-category into one category row, inserted or replaced through the driver.
 */
package unnamed

/** Inserts a brand's sub-category at [position] among the categories. */
class SubCategoryInsertBinder(
    val queries: Queries,
    val position: Int,
    val title: String?,
    val normalizedTitle: String?,
    val id: String,
    val brandId: String,
    val parentId: String,
) : (Queries) -> Unit {
    override fun invoke(queries: Queries) {
        // Four parameters are bound by zero-based index; brandId and parentId are not written.
        // INSERT OR REPLACE overwrites a row that collides on a unique key.
        queries.driver.execute(null, "INSERT OR REPLACE INTO Category(apiId, slug, title, position) VALUES (?,?,?,?)", 4) {
            bindString(0, id)
            bindString(1, normalizedTitle)
            bindString(2, title)
            bindLong(3, position.toLong())
        }
    }
}
