package unnamed

import com.telsanex.data.model.news.Category

class StoredCategoryRepository(private val feedDatabase: FeedDatabase, private val logger: AppLogger) {
    val database get() = feedDatabase

    /** The categories become the stored list, in their order; those no longer listed are removed (CaseDispatchFunction kind 22). */
    fun updateCategories(categories: List<Category>) {
        val update = CaseDispatchFunction(22, categories, this)
        object : QueryHelper(feedDatabase.driver) {}.transaction { update(this) }
    }
}
