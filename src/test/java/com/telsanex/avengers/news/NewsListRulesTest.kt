/*
 * Checks, under Robolectric, the small rules the paged news lists rest on: which holder the news
 * adapter builds for each view type, where the in-feed divider decoration paints, when the paging
 * footer has a row and what that row shows, and how the paging source derives its page keys. Each
 * test builds its pieces directly, with no screen around them, so a failure points at one class.
 * The shared inflater carries the app theme, and the shared parent is only there to be passed to
 * onCreateViewHolder.
 */
package com.telsanex.avengers.news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingSource
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.milibris.prisma.hbr.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ButtonRowViewHolder
import unnamed.InfeedDividerDecoration
import unnamed.NewsAdapter
import unnamed.NewsItemListener
import unnamed.NewsListFooterAdapter
import unnamed.NewsPagingSource
import unnamed.NewsRowViewHolder
import unnamed.SectionTitleViewHolder
import unnamed.contentNews

/** The rules the news lists rest on: the adapter's view types, the paging footer and page keys. */
@RunWith(RobolectricTestRunner::class)
class NewsListRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Cloned with the app theme, because the application context alone carries no activity theme
     * and Material widgets in the cell layouts need one to inflate.
     */
    private val inflater = LayoutInflater.from(context).cloneInContext(android.view.ContextThemeWrapper(context, R.style.Theme_App))
    /**
     * A detached parent only supplies layout params for inflation; nothing is attached to it or
     * laid out.
     */
    private val parent = FrameLayout(context)

    @Test
    fun newsAdapterMakesACellForEachRowType() {
        // The listener does nothing, since only holder creation is checked and no click is made.
        val listener = object : NewsItemListener {
            override fun onNewsItemClick(view: View) {}
            override fun onToggleBookmark(view: View, button: com.google.android.material.button.MaterialButton) {}
            override fun onCategoryClick(view: View) {}
        }
        val adapter = NewsAdapter(inflater, listener)
        // View types 1001 to 1004 are passed as raw numbers, so these assertions pin the adapter's
        // numbering: renumbering the types breaks this test first.
        assertTrue(adapter.onCreateViewHolder(parent, 1001) is SectionTitleViewHolder)
        assertTrue(adapter.onCreateViewHolder(parent, 1002) is NewsRowViewHolder)
        // 1003 yields the same holder class as 1002, so the only difference checked is its layout,
        // which has no picture view.
        val noImage = adapter.onCreateViewHolder(parent, 1003)
        assertTrue(noImage is NewsRowViewHolder)
        assertNull(noImage.itemView.findViewById<View>(R.id.newsPictureIV))
        assertTrue(adapter.onCreateViewHolder(parent, 1004) is ButtonRowViewHolder)
    }

    @Test
    fun aNewsCellFarDownHasADividerOnlyBeforeAnotherNewsCell() {
        // News cells (1002) with a section title (1001) at position 7.
        val cells = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Ten rows of 100 pixels in a list 300 pixels tall: after scrolling to 6, rows 6, 7
            // and 8 fill the list, with the title at 7 between news cells.
            override fun getItemCount() = 10
            override fun getItemViewType(position: Int) = if (position == 7) 1001 else 1002
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        val drawn = mutableListOf<Int>()
        // Instead of painting, draw records the top of the bounds it was given, so drawn gets one
        // entry per divider painted.
        val divider = object : ColorDrawable() {
            override fun getIntrinsicHeight() = 2
            override fun draw(canvas: Canvas) { drawn += bounds.top }
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = ConcatAdapter(cells) }
        // The decoration is given the same ConcatAdapter the list shows, and an empty list as its
        // third argument.
        list.addItemDecoration(InfeedDividerDecoration(divider, list.adapter as ConcatAdapter, ArrayList<Any>()))
        list.scrollToPosition(6)
        // The list is never attached to a window, so it is measured, laid out and drawn by hand;
        // draw runs the decorations' onDraw, which fills drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 300)
        list.draw(Canvas(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888)))
        // Row 6 comes before the title and the title is not a news cell, so neither gets a
        // divider; row 8 comes before news row 9, so the one divider sits at row 8's bottom, 300.
        assertEquals(listOf(list.findViewHolderForAdapterPosition(8)!!.itemView.bottom), drawn)
    }

    @Test
    fun footerShowsASpinnerWhileLoadingAndAMessageOnError() {
        val footer = NewsListFooterAdapter(inflater)
        // Before any load state is set, the footer counts no rows and so adds nothing below the
        // list.
        assertEquals(0, footer.itemCount)
        footer.loadState = LoadState.Loading
        // One holder is created and then rebound in each state, just as a list would reuse it.
        val holder = footer.onCreateViewHolder(parent, footer.getItemViewType(0))
        footer.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<TextView>(R.id.progressText).visibility)
        // Only which view is visible is checked, not the error's message.
        footer.loadState = LoadState.Error(Exception("offline"))
        footer.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<TextView>(R.id.progressText).visibility)
        // NotLoading, even with the end reached, takes the footer row away again.
        footer.loadState = LoadState.NotLoading(true)
        assertEquals(0, footer.itemCount)
    }

    @Test
    fun aShortPageIsTheLastAndAFailedLoadIsAnError() = runBlocking {
        // One full page of PAGE_SIZE items and, for every later page, three: a page shorter than
        // PAGE_SIZE must end the list.
        val full = List(NewsPagingSource.PAGE_SIZE) { contentNews("n$it", "News $it") }
        // The lambda receives the page number: page 0 returns the full list, any other page the
        // short one.
        val source = NewsPagingSource { page -> if (page == 0) full else full.take(3) }
        val first = source.load(PagingSource.LoadParams.Refresh(null, NewsPagingSource.PAGE_SIZE, false)) as PagingSource.LoadResult.Page
        // Keys are page indexes: a refresh with a null key loads page 0, so the next key is 1 and
        // there is no previous key.
        assertEquals(1, first.nextKey)
        assertNull(first.prevKey)
        // Appending with key 1 gets three items, fewer than PAGE_SIZE, so nextKey is null and
        // prevKey points back to 0.
        val last = source.load(PagingSource.LoadParams.Append(1, NewsPagingSource.PAGE_SIZE, false)) as PagingSource.LoadResult.Page
        assertNull(last.nextKey)
        assertEquals(0, last.prevKey)
        // A fetch that throws must come back as LoadResult.Error, not as an exception escaping
        // load.
        val failing = NewsPagingSource { throw java.io.IOException("offline") }
        assertTrue(failing.load(PagingSource.LoadParams.Refresh(null, 20, false)) is PagingSource.LoadResult.Error)
    }
}
