/*
 * Shows an issue's downloaded page images in a ViewPager2, with a page label, a seek bar and an
 * article button. The view model's lastSeenPage decides the page to open, held in pendingPage,
 * before the pages are observed. showPages then loads the adapter and spends pendingPage on one
 * jump. Page changes from the pager, the seek bar or goToPage all end in onPageSelected, which
 * updates the label and the seek bar. Once no jump is pending, it also reports the page to the
 * view model and the event recorder.
 */
package com.telsanex.bliss.ui.reader

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.reader.tracking.model.ReadEvent
import unnamed.MagsViewModelFactory
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLog
import unnamed.MagazineRepositoryImpl
import unnamed.ReaderArticleFragment
import unnamed.PageFile
import unnamed.ReaderBinding
import unnamed.ReaderDialog
import unnamed.ReaderEventRecorder
import unnamed.ReaderViewModel
import unnamed.ScreenBinding
import unnamed.ViewModelInitializer
import unnamed.gone
import unnamed.visible

/**
 * Reads a downloaded issue page by page: opens at the page asked ([EXTRA_PAGE], from 1), else
 * where the user stopped, else the first; the seek bar jumps; each page shown is remembered and
 * recorded as a read event.
 */
class ReaderActivity : AppCompatActivity() {
    /**
     * Empty when the intent carries no issue id.
     */
    val issue: String get() = intent.getStringExtra(EXTRA_ISSUE_ID) ?: ""
    lateinit var viewModelFactory: MagsViewModelFactory
    var binding: ScreenBinding? = null

    /** The page (from 1) to open once the pages are there; -1 when none is waiting. */
    var pendingPage = -1

    val viewModel: ReaderViewModel by viewModels { ViewModelInitializer(18, this).createViewModelFactory() }

    private val adapter = PagesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = MagsViewModelFactory.of(this)
        val recorder = (application as AvengersApplication).component.readerEventRecorder.get() as ReaderEventRecorder
        val binding = ReaderBinding.inflate(layoutInflater).also { binding = it }
        setContentView(binding.root)
        // Stays -1 unless the intent asks for a page; any other value, even 0, overrides the last
        // seen page and is clamped later, so 0 opens index 0.
        pendingPage = intent.getIntExtra(EXTRA_PAGE, -1)
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are zero-based and pages one-based: position 0 is page 1, labelled
                // against the adapter's count.
                val page = position + 1
                binding.pageLabel.text = getString(R.string.reader_page_label, page, adapter.itemCount)
                binding.pageSeekBar.progress = position
                // Until the issue opens at its page, the pager's first page is not a page read.
                if (pendingPage != -1) return
                viewModel.onPageShown(page)
                recorder.track(ReadEvent(issue, page, null))
            }
        })
        binding.pageSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags move the pager; the progress set in onPageSelected comes back
                // with fromUser false, so it does not jump again.
                if (fromUser) goToPage(progress + 1, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        // The page label opens the page jump, a page back or on.
        binding.pageLabel.setOnClickListener { ReaderDialog(this).show() }
        // The article mode: the text of the shown page's article, over the pages.
        binding.articleBtn.setOnClickListener { openArticle(binding.pager.currentItem + 1) }
        // The pages are observed only after the last seen page arrives, so pendingPage is known
        // when showPages first runs; a last page of 0 becomes page 1.
        viewModel.lastSeenPage.observe(this) { last ->
            if (pendingPage == -1) pendingPage = last.toInt().coerceAtLeast(1)
            viewModel.pages.observe(this) { pages -> showPages(pages) }
        }
    }

    private fun showPages(pages: List<PageFile>) {
        val binding = binding as ReaderBinding
        // Pages with no file yet are left out, so the pager, the seek bar and the page count cover
        // only downloaded pages.
        val loaded = pages.filter { it.file != null }
        adapter.pages = loaded
        adapter.notifyDataSetChanged()
        showEmpty(loaded.isEmpty())
        // The seek bar is zero-based like the pager: 12 loaded pages give a range of 0 to 11, and
        // none gives 0 with the bar disabled.
        binding.pageSeekBar.max = (loaded.size - 1).coerceAtLeast(0)
        binding.pageSeekBar.isEnabled = loaded.isNotEmpty()
        // The label shows from the start: set while the pager lays out its first page, it would keep the size of no text.
        if (loaded.isNotEmpty()) binding.pageLabel.text = getString(R.string.reader_page_label, binding.pager.currentItem + 1, loaded.size)
        // pendingPage is cleared before the jump, so the onPageSelected that the jump triggers
        // counts as a page read. With no loaded page the jump waits and the loading placeholder
        // stays.
        if (pendingPage > -1 && loaded.isNotEmpty()) {
            hideLoading()
            val page = pendingPage
            pendingPage = -1
            goToPage(page, false)
        }
    }

    /** Opens the text of the article on [page] (from 1), from the kiosk catalogue, in a ReaderArticleFragment. */
    fun openArticle(page: Int) = lifecycleScope.launch {
        val kiosk = (viewModelFactory.repository as MagazineRepositoryImpl).dataSource.remote
        // Both the current issue and the article of the page are fetched inside runCatching; any
        // failure is logged and the method ends without feedback.
        val found = runCatching { viewModelFactory.repository.currentIssue(issue).let { it to withContext(Dispatchers.IO) { kiosk.articles(issue, page).firstOrNull() } } }
            .onFailure { AppLog.log("reader articles: $it") }.getOrNull()
        val (current, article) = found ?: return@launch
        // Only what the user may read, as the detail and the download check it: an issue they can read, or its extract's pages.
        if (!current.userRightsState.canRead && page > current.issueWithRight.extract)
            return@launch Toast.makeText(this@ReaderActivity, R.string.reader_article_locked, Toast.LENGTH_SHORT).show()
        val shown = current.issueWithRight
        if (article == null) return@launch Toast.makeText(this@ReaderActivity, R.string.reader_no_article, Toast.LENGTH_SHORT).show()
        val fragment = ReaderArticleFragment().apply {
            arguments = bundleOf("id" to issue, "title" to shown.title.name, "number" to shown.number.toInt(), "article" to article)
        }
        // Added over the pages rather than replacing them, and put on the back stack, so Back
        // closes the article on the same page.
        supportFragmentManager.beginTransaction().add(R.id.readerContent, fragment).addToBackStack(null).commit()
    }

    fun hideLoading() = (binding as ReaderBinding).loadingPlaceHolderIV.gone()

    /**
     * showEmpty(false) changes nothing; hiding the placeholder is left to hideLoading.
     */
    fun showEmpty(empty: Boolean) {
        val binding = binding as ReaderBinding
        if (empty) {
            binding.loadingPlaceHolderIV.visible()
            binding.pageLabel.setText(R.string.reader_no_page)
        }
    }

    /** Shows [page] (from 1), kept within the issue's pages. */
    fun goToPage(page: Int, smooth: Boolean) = scrollToPage((binding as ReaderBinding).pager, page - 1, smooth)

    /** The downloaded pages, each its image file. */
    class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Set directly by showPages, which then notifies the change itself; submitList does both.
        var pages: List<PageFile> = emptyList()

        /** The pages' width to height ratio. */
        var ratio: Float? = null

        fun submitList(list: List<PageFile>?) {
            pages = list.orEmpty()
            notifyDataSetChanged()
        }

        /** The label of the page at [position]: its number. */
        fun labelFor(position: Int): String? = pages.getOrNull(position)?.number?.toString()

        override fun getItemCount() = pages.size

        // Each page is a full-size ImageView scaled to fit, so the whole page shows in the pager.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }) {}

        // Every bind decodes the file again; a file that BitmapFactory cannot decode yields null,
        // which leaves the image empty.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = pages[position]
            (holder.itemView as ImageView).setImageBitmap(BitmapFactory.decodeFile(page.file))
            holder.itemView.contentDescription = page.number.toString()
        }
    }

    companion object {
        const val EXTRA_ISSUE_ID = "issueId"
        const val EXTRA_PAGE = "page"

        /**
         * page defaults to -1, which asks for no page, so the reader opens where the user stopped.
         */
        fun intent(context: Context, issueId: String, page: Int = -1): Intent =
            Intent(context, ReaderActivity::class.java).putExtra(EXTRA_ISSUE_ID, issueId).putExtra(EXTRA_PAGE, page)

        /** Moves [viewPager] to [index], kept within its pages; nothing when it has none. */
        @JvmStatic
        fun scrollToPage(viewPager: ViewPager2, index: Int, smooth: Boolean) {
            val count = viewPager.adapter?.itemCount ?: 0
            if (count == 0) return
            // Example: with 32 pages, index 40 goes to 31 and index -1 goes to 0.
            viewPager.setCurrentItem(index.coerceIn(0, count - 1), smooth)
        }
    }
}
