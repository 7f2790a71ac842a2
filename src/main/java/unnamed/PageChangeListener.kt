package unnamed

import androidx.viewpager2.widget.ViewPager2

/** Tells the pager's host which page is shown, to update the activity's menu for it. */
class PageChangeListener(private val host: NewsDetailPageHost) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        (host as? androidx.fragment.app.Fragment)?.activity?.invalidateOptionsMenu()
    }
}
