/*
 * Gives a mediator the screen's tabs, progress bar and pager without tying it to the screen's
 * class.
 */
package unnamed

import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** A screen paging issue lists under tabs. */
interface AllMagsIssueSearch {
    fun getTabs(): TabLayout
    fun getProgressBar(): ProgressBar
    fun getPager(): ViewPager2
}
