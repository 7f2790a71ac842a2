/*
 * Looks up the reader layout's views once, at construction; each lookup throws
 * NullPointerException if its id is missing from the layout. pagesRecycler relies on the
 * RecyclerView that ViewPager2 keeps as its first child.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.milibris.prisma.hbr.R

/** activity_reader.xml. */
class ReaderBinding(override val root: View) : ScreenBinding {
    val pager: ViewPager2 = root.findViewById(R.id.pager)!!
    val pageLabel: TextView = root.findViewById(R.id.pageLabel)!!
    val pageSeekBar: SeekBar = root.findViewById(R.id.pageSeekBar)!!
    val loadingPlaceHolderIV: ImageView = root.findViewById(R.id.loadingPlaceHolderIV)!!
    val articleBtn: TextView = root.findViewById(R.id.articleBtn)!!

    /** The pager of the pages, under the name the page jump uses. */
    val htmlReaderViewPager: ViewPager2 get() = pager

    /** The pager's own list of pages, which holds its adapter. */
    val pagesRecycler: RecyclerView get() = pager.getChildAt(0) as RecyclerView

    companion object {
        /**
         * Inflated without a parent, so the root's layout_ attributes are not applied until it is
         * attached.
         */
        fun inflate(inflater: LayoutInflater) = ReaderBinding(inflater.inflate(R.layout.activity_reader, null, false))
    }
}
