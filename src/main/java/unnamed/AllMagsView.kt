/*
 * The two views that the issue pager's view holder drives.
 */
package unnamed

import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2

/** The views of an issue pager. */
interface AllMagsView {
    val progressBar: ProgressBar
    val viewPager: ViewPager2
}
