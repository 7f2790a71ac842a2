/*
 * Names each tab from the pager adapter's differ list.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Each tab shows its category's title. */
class TabTitleStrategy(val kind: Int, val adapter: CategoryPagerAdapter) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position indexes the differ's current list, so a tab without a matching item throws
        // IndexOutOfBoundsException.
        tab.text = adapter.differ.currentList[position].title
    }
}
