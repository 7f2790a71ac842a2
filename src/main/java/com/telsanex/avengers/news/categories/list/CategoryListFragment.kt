/*
 * Shows news categories as tabs over a ViewPager2, and can show a subscribe button that lives in
 * the host activity. The category list from the activity-scoped CategoryViewModel feeds a
 * CategoryPagerAdapter, and a TabLayoutMediator names the tabs from that adapter. currentIndex is
 * the page written to the state bundle under "index". brandSetup must be set in onAttach before
 * onViewCreated reads it. onDestroyView removes the page callback, the mediator and the adapter,
 * then hides the subscribe button.
 */
package com.telsanex.avengers.news.categories.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.category.CategoryViewModel
import com.telsanex.bliss.subscription.viewmodel.SubscribeViewModel
import unnamed.AccountHelper
import unnamed.AppContactFormSetup
import unnamed.BaseBindingFragment
import unnamed.BrandSetup
import unnamed.CategoryDiffCallback
import unnamed.CategoryListArgs
import unnamed.CategoryListCallback
import unnamed.CategoryPagerAdapter
import unnamed.FragmentClickListener
import unnamed.FragmentTabbedNewsBinding
import unnamed.FunctionObserver
import unnamed.TabPageChangeCallback
import unnamed.TabSetup
import unnamed.TabTitleStrategy
import unnamed.TaskLambda
import unnamed.findChildViewById
import unnamed.gone
import unnamed.visible
import unnamed.appComponent

class CategoryListFragment : BaseBindingFragment<FragmentTabbedNewsBinding>() {

    /**
     * Scoped to the activity, so the categories already loaded are still there when this
     * fragment's view is rebuilt.
     */
    val viewModel = activityViewModels<CategoryViewModel>()
    private val categoryViewModel: CategoryViewModel by viewModel
    private val subscribeViewModel: SubscribeViewModel by viewModels()
    val args = navArgs<CategoryListArgs>()
    private val categoryListArgs: CategoryListArgs by args
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Holds its value across view recreation while the fragment instance lives, and is used when
     * no saved bundle exists.
     */
    var currentIndex = TABS_INDEX_DEFAULT
    /**
     * Kept as one field so the same instance registered in onViewCreated can be unregistered in
     * onDestroyView.
     */
    private val pageChangeCallback = TabPageChangeCallback(2, this)
    lateinit var brandSetup: BrandSetup
    private var accountHelper: AccountHelper? = null
    private var tabSetup: TabSetup? = null

    /**
     * Each required view is checked in layout order, and id always holds the one being looked up,
     * so the exception names the first missing view. For example, if the pager is absent, the
     * message names R.id.pager. The first three views are checked but are not kept in the binding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentTabbedNewsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_tabbed_news, viewGroup, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.categoryListFilterAndTabsContent
        if (findChildViewById<LinearLayoutCompat>(view, R.id.categoryListFilterAndTabsContent) != null) {
            id = R.id.categoryListFilterBtn
            if (findChildViewById<MaterialButton>(view, R.id.categoryListFilterBtn) != null) {
                id = R.id.categoryListLoadingViewContent
                if (findChildViewById<LinearLayoutCompat>(view, R.id.categoryListLoadingViewContent) != null) {
                    // The layout's root must be a FrameLayout, otherwise this cast throws.
                    val root = view as FrameLayout
                    id = R.id.pager
                    val pager = findChildViewById<ViewPager2>(view, R.id.pager)
                    if (pager != null) {
                        id = R.id.progress
                        val progress = findChildViewById<ContentLoadingProgressBar>(view, R.id.progress)
                        if (progress != null) {
                            id = R.id.tab_layout
                            val tabLayout = findChildViewById<TabLayout>(view, R.id.tab_layout)
                            if (tabLayout != null) {
                                return FragmentTabbedNewsBinding(root, pager, progress, tabLayout)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs a BrandSetup instance from the app component; any other type throws
        // ClassCastException, and onViewCreated later casts it again to AppContactFormSetup.
        brandSetup = appComponent().contactFormSetup.get() as BrandSetup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentAdapter = CategoryPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            CategoryDiffCallback(2)
        )

        // When the view model already holds a non-empty list, it is shown at once instead of
        // waiting for the observer, and the pager jumps to the page without animation.
        categoryViewModel.categories.value
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                fragmentAdapter.differ.submitList(it, null)
                // A saved index wins over currentIndex. With saved index 3 and currentIndex 0,
                // page 3 is shown; with no bundle, currentIndex is used.
                val index = savedInstanceState?.getInt("index") ?: currentIndex
                binding!!.pager.setCurrentItem(index, false)
            }

        val tabbedBinding = binding!!
        tabbedBinding.pager.apply {
            adapter = fragmentAdapter
            // Both observers are tied to the view lifecycle and stop when the view is destroyed.
            categoryViewModel.categories.observe(
                viewLifecycleOwner,
                FunctionObserver(18, TaskLambda(fragmentAdapter, savedInstanceState, this@CategoryListFragment, 22))
            )
            categoryViewModel.events.observe(
                viewLifecycleOwner,
                FunctionObserver(18, CategoryListCallback(this@CategoryListFragment, 0))
            )
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // attach() fills the tabs from the adapter; the mediator is kept so onDestroyView can
        // detach it.
        tabLayoutMediator = TabLayoutMediator(
            tabbedBinding.tabLayout, tabbedBinding.pager, TabTitleStrategy(1, fragmentAdapter)
        ).also { it.attach() }
        // Only when the brand setup reports a subscription is the subscription state observed;
        // otherwise this method never wires it.
        if ((brandSetup as AppContactFormSetup).hasSubscription()) subscribeViewModel.subscriptionState.observe(
            viewLifecycleOwner,
            FunctionObserver(18, CategoryListCallback(this, 1))
        )
    }

    /**
     * Works on views of the host activity, not of this fragment, and returns quietly if the
     * activity or the button is missing.
     */
    fun updateSubscribeButton(show: Boolean) {
        val btn =
            activity?.findViewById<MaterialButton?>(R.id.subscribeBtn) ?: return
        when (show) {
            true -> {
                btn.visible()
                // Clearing the scroll flags to 0 keeps the toolbar, and with it the button, from
                // scrolling out of view; the hide branch leaves the flags as they are.
                val layoutParams = activity?.findViewById<MaterialToolbar?>(R.id.toolbar)?.layoutParams
                (layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            }

            else -> btn.gone()
        }
        // The listener is set whether the button is shown or hidden.
        btn.setOnClickListener(FragmentClickListener(14, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("index", currentIndex)
    }

    /**
     * Runs before super.onDestroyView() while binding is still read here, undoing the
     * onViewCreated setup.
     */
    override fun onDestroyView() {
        binding!!.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // The adapter was built with the view lifecycle, so it is removed from the pager along
        // with the view.
        binding!!.pager.adapter = null
        // The button belongs to the activity and outlives this view, so it is hidden here.
        updateSubscribeButton(false)
        super.onDestroyView()
    }

    private companion object {
        private const val TABS_INDEX_DEFAULT = 0
    }

}
