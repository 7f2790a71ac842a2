/*
 * Copies each newly selected ViewPager2 page position into the fragment's currentIndex, so the
 * fragment always knows which page is shown.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.telsanex.avengers.news.categories.list.CategoryListFragment

/** Keeps the news home's current index on the page shown. */
class TabPageChangeCallback(val kind: Int, val fragment: CategoryListFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentIndex = position
    }
}
