/*
 * Observer for the category list. Kind 0 moves the pager to an Int page without animation. Any
 * other kind updates the subscribe button from a Boolean.
 */
package unnamed

import com.telsanex.avengers.news.categories.list.CategoryListFragment

/** The news home's observers: kind 0 shows the category an event names, 1 the subscribe button. */
class CategoryListCallback(val fragment: CategoryListFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding?.pager?.setCurrentItem(value as Int, false)
            else -> fragment.updateSubscribeButton(value as Boolean)
        }
    }
}
