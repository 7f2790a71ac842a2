package unnamed

import kotlinx.coroutines.CoroutineScope

class CategoriesUpdateContinuation(
    private val host: CategoriesHost,
    private val categories: List<MyPayloadData>,
) {
    suspend fun run(scope: CoroutineScope) {
        // The whole list goes to the repository in a single update call.
        host.dataManager.categoryRepository.updateCategories(categories)
    }
}
