package unnamed

import com.telsanex.data.model.news.Category

class StoredCategoryRepository(private val feedDatabase: FeedDatabase, private val logger: AppLogger) {
    /** The categories become the stored list, in their order; those no longer listed are removed. */
    fun updateCategories(categories: List<Category>) {
        val driver = feedDatabase.driver
        object : QueryHelper(driver) {}.transaction {
            categories.forEachIndexed { position, category ->
                driver.execute(null, """INSERT INTO Category(apiId, slug, title, position, isRoot, displayType) VALUES (?, ?, ?, ?, ?, ?)
                    |ON CONFLICT(apiId) DO UPDATE SET slug = excluded.slug, title = excluded.title, position = excluded.position,
                    |isRoot = excluded.isRoot, displayType = excluded.displayType""".trimMargin(), 6) {
                    bindString(0, category.apiId)
                    bindString(1, category.slug)
                    bindString(2, category.title)
                    bindLong(3, position.toLong())
                    bindBoolean(4, category.isRoot)
                    bindString(5, category.displayType.name)
                }
            }
            driver.execute(null, "DELETE FROM Category WHERE apiId NOT IN " + FeedQueries.createArguments(categories.size), categories.size) {
                categories.forEachIndexed { index, category -> bindString(index, category.apiId) }
            }
        }
        driver.notifyListeners("Category")
    }
}
