/*
 * Holds the news home's views; getRoot returns the FrameLayout that the other views sit in.
 */
package unnamed

import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The news home (layout fragment_tabbed_news): category tabs over a pager. */
class FragmentTabbedNewsBinding(
    private val root: FrameLayout,
    val pager: ViewPager2,
    val progress: ContentLoadingProgressBar,
    val tabLayout: TabLayout,
) : LayoutBinding {
    /**
     * Typed as FrameLayout rather than View, so callers get the concrete type without a cast.
     */
    override fun getRoot(): FrameLayout = root
}
