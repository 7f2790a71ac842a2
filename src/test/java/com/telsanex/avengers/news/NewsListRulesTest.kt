package com.telsanex.avengers.news

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingSource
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
    private val inflater = LayoutInflater.from(context).cloneInContext(android.view.ContextThemeWrapper(context, R.style.Theme_App))
    private val parent = FrameLayout(context)

    @Test
    fun newsAdapterMakesACellForEachRowType() {
        val listener = object : NewsItemListener {
            override fun onNewsItemClick(view: View) {}
            override fun onToggleBookmark(view: View, button: com.google.android.material.button.MaterialButton) {}
            override fun onCategoryClick(view: View) {}
        }
        val adapter = NewsAdapter(inflater, listener)
        assertTrue(adapter.onCreateViewHolder(parent, 1001) is SectionTitleViewHolder)
        assertTrue(adapter.onCreateViewHolder(parent, 1002) is NewsRowViewHolder)
        val noImage = adapter.onCreateViewHolder(parent, 1003)
        assertTrue(noImage is NewsRowViewHolder)
        assertNull(noImage.itemView.findViewById<View>(R.id.newsPictureIV))
        assertTrue(adapter.onCreateViewHolder(parent, 1004) is ButtonRowViewHolder)
    }

    @Test
    fun footerShowsASpinnerWhileLoadingAndAMessageOnError() {
        val footer = NewsListFooterAdapter(inflater)
        assertEquals(0, footer.itemCount)
        footer.loadState = LoadState.Loading
        val holder = footer.onCreateViewHolder(parent, footer.getItemViewType(0))
        footer.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<TextView>(R.id.progressText).visibility)
        footer.loadState = LoadState.Error(Exception("offline"))
        footer.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<TextView>(R.id.progressText).visibility)
        footer.loadState = LoadState.NotLoading(true)
        assertEquals(0, footer.itemCount)
    }

    @Test
    fun aShortPageIsTheLastAndAFailedLoadIsAnError() = runBlocking {
        val full = List(NewsPagingSource.PAGE_SIZE) { contentNews("n$it", "News $it") }
        val source = NewsPagingSource { page -> if (page == 0) full else full.take(3) }
        val first = source.load(PagingSource.LoadParams.Refresh(null, NewsPagingSource.PAGE_SIZE, false)) as PagingSource.LoadResult.Page
        assertEquals(1, first.nextKey)
        assertNull(first.prevKey)
        val last = source.load(PagingSource.LoadParams.Append(1, NewsPagingSource.PAGE_SIZE, false)) as PagingSource.LoadResult.Page
        assertNull(last.nextKey)
        assertEquals(0, last.prevKey)
        val failing = NewsPagingSource { throw java.io.IOException("offline") }
        assertTrue(failing.load(PagingSource.LoadParams.Refresh(null, 20, false)) is PagingSource.LoadResult.Error)
    }
}
