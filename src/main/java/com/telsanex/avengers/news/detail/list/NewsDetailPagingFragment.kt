package com.telsanex.avengers.news.detail.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.data.model.news.NewsItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BookmarkApplyQueue
import unnamed.ArticleModule
import unnamed.BindingFragment
import unnamed.NewsContent
import unnamed.NewsDetailHelper
import unnamed.NewsDetailPageCallbacks
import unnamed.NewsDetailPageHost
import unnamed.NewsDetailPaging
import unnamed.NewsDetailPagingFragmentArgs
import unnamed.NewsDetailPagingBinding
import unnamed.NewsDetailPagingViewModel
import unnamed.NewsDetailPagingViewModelFactory
import unnamed.PageChangeListener
import unnamed.ViewModelInitializer
import unnamed.applyPagerScrollBehavior
import unnamed.pagerRecyclerView

/**
 * Pager host for news details; "index" is the key shared by saving, restoring and repositioning
 * the current page.
 */
internal class NewsDetailPagingFragment : BindingFragment<NewsDetailPagingBinding>(),
        NewsDetailPageHost,
        NewsDetailPageCallbacks {

    companion object {
        const val INDEX_DEFAULT = 0
    }

    @Inject
    lateinit var viewModelFactory: NewsDetailPagingViewModelFactory

    @Inject
    lateinit var detailHelper: NewsDetailHelper

    internal var currentIndex: Int = -1

    val args by navArgs<NewsDetailPagingFragmentArgs>()

    /**
     * Lazy, so viewModelFactory must be injected before pagingViewModel is first read in
     * onViewCreated.
     */
    private val pagingViewModel by viewModels<NewsDetailPagingViewModel> { ViewModelInitializer(12, this).createViewModelFactory() }

    private val pageChangeListener: PageChangeListener = PageChangeListener(this)

    override fun onAttach(context: Context) {
        ArticleModule.inject(this)
        super.onAttach(context)
    }

    override fun currentContent(): NewsContent? {
        val adapter = binding!!.newsDetailPagingVP2.adapter as NewsDetailPaging
        // Null while the list still loads and the adapter holds no page at currentItem.
        return adapter.items.getOrNull(binding!!.newsDetailPagingVP2.currentItem)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewsDetailPagingBinding {
        val view = layoutInflater.inflate(R.layout.fragment_news_detail_paging, container, false)
            ?: throw NullPointerException("rootView")

        // The inflated root is itself the ViewPager2, so it is passed as both the pager and the
        // root.
        return NewsDetailPagingBinding(view as ViewPager2, view)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), while binding still refers to the pager being torn
        // down.
        binding!!.newsDetailPagingVP2.adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("index", currentIndex)
    }

    override fun onStart() {
        super.onStart()

        // Paired with the unregister in onStop so the listener is attached once and only while
        // started.
        binding!!.newsDetailPagingVP2.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()

        binding!!.newsDetailPagingVP2.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a restore the saved index wins and the argument news is ignored.
        val selectedNews: NewsItem? = if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("index")
            null
        } else {
            args.news
        }

        val pagerAdapter = NewsDetailPaging(this)

        val pager = binding!!.newsDetailPagingVP2
        applyPagerScrollBehavior(pagerRecyclerView(pager))
        binding!!.newsDetailPagingVP2.adapter = pagerAdapter

        // Every emission replaces all pages and repositions again: to the page shown once there is one.
        pagingViewModel.news.observe(viewLifecycleOwner) { pages ->
            pagerAdapter.items = pages
            pagerAdapter.notifyDataSetChanged()

            // Restore the page shown last (saved, or before the view was recreated, or before the list
            // emitted again), otherwise open the news given in the arguments
            if (currentIndex != -1) {
                // The observer first fires once started, so currentIndex has been set by then.
                binding!!.newsDetailPagingVP2.setCurrentItem(currentIndex, false)
            } else {
                if (selectedNews != null) {
                    // Matches by apiId (the page may hold another favourite state); -1 when the
                    // argument news is not in the list leaves the pager where it is.
                    val pageIndex = pages.indexOfFirst { it.apiId == selectedNews.apiId }

                    if (pageIndex != -1) {
                        binding!!.newsDetailPagingVP2.setCurrentItem(pageIndex, false)
                    }
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Called after onViewCreated; with no saved state the page shown last stays (-1 before any).
        currentIndex = savedInstanceState?.getInt("index", INDEX_DEFAULT) ?: currentIndex
    }

    override fun onCurrentNewsAction() {
        val pagerAdapter = binding!!.newsDetailPagingVP2.adapter as NewsDetailPaging
        // The item is read now, so the action uses this page even if the user swipes before the
        // coroutine runs. Nothing is done while the list still loads.
        val item: NewsItem = pagerAdapter.items.getOrNull(binding!!.newsDetailPagingVP2.currentItem) ?: return

        // Tied to the view lifecycle, so the action is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            pagingViewModel.handleNewsAction(item)
            // The menu's favourite shows the new state now and each time the menu is prepared again.
            (activity as? NewsDetailActivity)?.run { menuState.isFavorite = !item.isSaved; invalidateOptionsMenu() }
            BookmarkApplyQueue.enqueue(requireContext())
        }
    }

}
