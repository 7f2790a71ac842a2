/*
 * Hooks into ViewPager2 page changes: each selected page becomes the host's current index, and the
 * activity's options menu is rebuilt for that page.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment

/** Tells the pager's host which page is shown (its current index, saved and restored), to update the activity's menu for it. */
class PageChangeListener(private val host: NewsDetailPageHost) : ViewPager2.OnPageChangeCallback() {
    /**
     * Because both casts use as?, a host of another type keeps no index, and a fragment without an
     * activity skips the menu rebuild.
     */
    override fun onPageSelected(position: Int) {
        (host as? NewsDetailPagingFragment)?.currentIndex = position
        (host as? androidx.fragment.app.Fragment)?.activity?.invalidateOptionsMenu()
    }
}
