/*
 * Wraps the inflated fragment_allmags layout and looks up its tab bar, pager, progress bar and
 * empty view once, at construction; emptyPms wraps that empty view as a binding of its own.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.milibris.prisma.hbr.R

/** fragment_allmags.xml. */
class FragmentAllmagsBinding(override val root: View) : ScreenBinding {
    val tabs: TabLayout = root.findViewById(R.id.tabs)
    val pager: ViewPager2 = root.findViewById(R.id.pager)
    val progress: ProgressBar = root.findViewById(R.id.progress)
    val emptyPms = object : ScreenBinding {
        override val root: View = this@FragmentAllmagsBinding.root.findViewById(R.id.empty_pms)
    }

    companion object {
        /**
         * With attach true and a parent, the inflater returns the parent, so root is the parent
         * and the lookups search all of it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentAllmagsBinding(inflater.inflate(R.layout.fragment_allmags, parent, attach))
    }
}
