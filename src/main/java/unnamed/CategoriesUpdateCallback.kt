package unnamed

import android.os.Bundle
import com.telsanex.avengers.news.categories.list.CategoryListFragment
import com.telsanex.data.model.news.Category

/** Fills the category pager with each new list of categories (the news home's tabs): the work of TaskLambda kind 22, which waits in src/pending. */
class CategoriesUpdateCallback(val adapter: CategoryPagerAdapter, val savedState: Bundle?, val fragment: CategoryListFragment, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(categories: Any?) {
        adapter.differ.submitList(categories as List<Category>, null)
    }
}
