/*
 * Shows a tabbed pager of magazine issues whose setup depends on the target passed in the
 * navigation arguments. When the view is created, it reads the title ids, the initial id and the
 * target, then builds an AllMagsPageSearchMediator that the rest of the setup reports to. For the
 * shop and brand targets, it installs a pager adapter, links the tabs to the pages with a
 * TabLayoutMediator and forwards LiveData updates to the mediator. For any other target, the pager
 * gets no adapter and no tabs.
 */
package com.telsanex.avengers.kiosk.ui.all

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telsanex.bliss.ui.all.AllMags.Target
import com.telsanex.bliss.ui.all.pager.pms.AllPMSViewModel

import unnamed.AllMagsFragmentArgs
import unnamed.AllMagsIssueSearch
import unnamed.AllMagsPageSearchMediator
import unnamed.AllMagsPagerAdapter
import unnamed.AppLog
import unnamed.BaseAllMagsFragment
import unnamed.FragmentAllmagsBinding
import unnamed.IssuePaginationViewModel
import unnamed.MagazineViewModel
import unnamed.MagsViewModelFactory
import unnamed.ViewModelInitializer

class AllMagsFragment : BaseAllMagsFragment<FragmentAllmagsBinding>(), AllMagsIssueSearch {
    /**
     * Assigned in onAttach, so it is set before any view callback runs.
     */
    lateinit var viewModelFactory: MagsViewModelFactory

    val args by navArgs<AllMagsFragmentArgs>()

    val pmsViewModel: AllPMSViewModel by viewModels()

    // The magazines view model is built by the injected factory instead of the default one.
    val magsViewModel: IssuePaginationViewModel by viewModels<MagazineViewModel>(factoryProducer = { ViewModelInitializer(7, this).createViewModelFactory() })

    /**
     * Like the other view getters below, this assumes the binding is present and throws if it is
     * null.
     */
    override fun getRootView(): View = binding!!.emptyPms.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = MagsViewModelFactory.of(context)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAllmagsBinding =
        FragmentAllmagsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three values come from the navigation arguments, so they are fixed for the life of
        // this view.
        val titleIds = args.titleIds
        val initId = args.initId
        val target = args.target
        val lifecycleOwner = viewLifecycleOwner

        // The mediator gets the view lifecycle owner, so anything it ties to a lifecycle ends when
        // the view is destroyed, not when the fragment is.
        val mediator = AllMagsPageSearchMediator(titleIds, initId, target, lifecycleOwner, this)

        when (target) {
            Target.PrismaShop -> {
                // The last argument is 1 here and 0 in the brand branch; it is the only difference
                // between the two adapters.
                val adapter = AllMagsPagerAdapter(this, titleIds, initId, 1)
                getPager().adapter = adapter
                // The tab callback asks the adapter for each tab's label and content, so tabs
                // always match the adapter's pages.
                mediator.tabLayoutMediator = TabLayoutMediator(getTabs(), getPager()) { tab, position ->
                    adapter.configureTab(tab, position)
                }
                // Changes to the total count are passed straight to the mediator.
                pmsViewModel.total.observe(lifecycleOwner) { total ->
                    mediator.onTotalChange(total)
                }
                // The emitted result is ignored; the mediator only gets the adapter and refreshes
                // from it.
                pmsViewModel.currentIssuesResult.observe(lifecycleOwner) {
                    mediator.onCurrentIssuesResultUpdate(adapter)
                }
            }
            Target.Brand -> {
                // With no titles, the fragment returns before any adapter or tab mediator is
                // created, so the pager stays empty.
                if (titleIds.isEmpty()) {
                    return
                }

                val adapter =
                    AllMagsPagerAdapter(this, titleIds, initId, 0)
                AppLog.log()
                getPager().adapter = adapter
                mediator.tabLayoutMediator = TabLayoutMediator(getTabs(), getPager()) { tab, position ->
                    adapter.configureTab(tab, position)
                }

                (magsViewModel as MagazineViewModel).magazines.observe(
                    lifecycleOwner,
                    { mediator.onMagazinesUpdate(adapter) })
            }
            else -> return
        }
        // Attaching must come after the pager's adapter is set, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter. The early returns above skip it.
        mediator.tabLayoutMediator?.attach()
    }

    override fun getTabs(): TabLayout = binding!!.tabs

    override fun getProgressBar(): ProgressBar = binding!!.progress

    override fun getPager(): ViewPager2 = binding!!.pager
}
