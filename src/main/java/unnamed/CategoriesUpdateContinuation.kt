/*
 * Stores a list of categories and, when run, passes it to updateCategories on the host's data
 * manager category repository.
 */
package unnamed

import com.telsanex.data.model.news.Category
import kotlinx.coroutines.CoroutineScope

class CategoriesUpdateContinuation(
    private val host: CategoriesHost,
    private val categories: List<Category>,
) {
    suspend fun run(scope: CoroutineScope) {
        host.dataManager.categoryRepository.updateCategories(categories)
    }
}
