/*
 * Reaches into a ViewPager2's inner RecyclerView and tunes how it scrolls.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The RecyclerView inside a ViewPager2. */
fun pagerRecyclerView(pager: ViewPager2): RecyclerView = pager.getChildAt(0) as RecyclerView

/** Pages of articles scroll vertically inside: no overscroll glow at the pager's ends, and neighbour pages kept. */
fun applyPagerScrollBehavior(recyclerView: RecyclerView) {
    // Removes the edge glow at the first and last page.
    recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    // Keeps one off-screen page view cached, so swiping back to it needs no rebind.
    recyclerView.setItemViewCacheSize(1)
}
