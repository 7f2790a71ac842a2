package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import kotlinx.coroutines.launch

/**
 * Lists the news sections of one category, one section for each entry of newsHomeContent.items
 * that gets a holder. The category comes from the fragment arguments.
 */
class CategoryNewsFragment : BaseBindingFragment<CategoryNewsBinding>(),
    NewsClickListener,
    TagClickListener {

    val itemViews = ArrayList<SectionView>()
    lateinit var category: Category

    lateinit var editoViewModelFactory: CategoryViewModelFactory
    lateinit var adsProvider: AdsProvider
    lateinit var newsHomeContent: NewsHomeContent
    lateinit var appsFactory: AppsFactory
    lateinit var viewModelFactory: ArticleViewModelFactory

    val isHomeCategory: Boolean
        get() = category.isHome

    // Shows an interstitial if needed, then navigates.
    private fun navigateTo(directions: NavDirections) {
        // Navigation runs inside the interstitial callback, so the screen changes only once the ad
        // step has called back.
        adsProvider.showInterstitial(requireActivity()) {
            findNavController().navigate(directions)
        }
    }

    fun openArticle(sharedElements: Array<SharedElement>, newsItem: NewsItem, position: Int) {
        navigateTo(
            CategoryNewsFragmentDirections.actionToArticle(category, position, newsItem, null, null, null, false)
        )
    }

    override fun onNewsClicked(news: NewsItem) {
        // Launched in the view's lifecycle scope, so the navigation is dropped if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            navigateTo(CategoryNewsFragmentDirections.actionToArticle(category, 0, news))
        }
    }

    override fun onTagClicked(tag: Tag) {
        if (isHomeCategory) {
            AnalyticsTracker.track(this, "Home", tag)
        } else {
            AnalyticsTracker.track(this, "Category", tag)
        }
        activity?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true)
        navigateTo(CategoryNewsFragmentDirections.actionToTag(tag.name, tag.slug))
    }

    override fun openNewsWithTransition(sharedElements: Array<SharedElement>, news: NewsItem) {
        navigateTo(CategoryNewsFragmentDirections.actionToArticle(category, 0, news))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CategoryNewsBinding.inflate(inflater, container)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        editoViewModelFactory = CategoryViewModelFactory(appComponent().contentRepository.get() as ContentRepository)
        adsProvider = AdsProvider()
        newsHomeContent = NewsHomeContent.DEFAULT
        appsFactory = AppsFactory()
        viewModelFactory = ArticleViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the "category" argument is missing. Every other member reads category, so it
        // must be set here before any view work.
        category = requireArguments().getParcelableCompat("category", Category::class.java)!!
        if (!isHomeCategory) newsHomeContent = NewsHomeContent.CATEGORY
    }

    override fun onDestroyView() {
        // Detaches the adapter so the recycler no longer holds the section adapters built for the
        // destroyed view.
        requireBinding().recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Home reports the page "home". Any other category puts its title in the path: a title of
        // "Sport" gives "news/category/Sport".
        trackingAction = when {
            isHomeCategory -> {
                val screenActivity = requireContext().findFragmentActivity().findFragmentActivity()
                TrackingAction(
                    TrackingBundle(
                        AnalyticsTracker(screenActivity, "home"),
                        ContentTracker(screenActivity, Bundle().apply {
                            putString("screen_type", "home_page")
                        })
                    )
                )
            }
            else -> {
                val screenActivity = requireContext().findFragmentActivity().findFragmentActivity()
                TrackingAction(
                    TrackingBundle(
                        AnalyticsTracker(screenActivity, "news/category/${category.title}"),
                        ContentTracker(screenActivity, Bundle().apply {
                            putString("screen_type", "article_list")
                            putString("content_type", category.title)
                        })
                    )
                )
            }
        }

        val inflater = layoutInflater
        val binding = requireBinding()
        val activeColor = resolveColor(android.R.attr.colorPrimary, view.context.theme)
        binding.swipeRefresh.setColorSchemeColors(activeColor)

        // Isolated view types keep each section's view type numbers apart, so two sections can
        // reuse the same numbers without clashing.
        val adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
                .build()
        )
        // onViewCreated runs again each time the view is recreated while the fragment lives, so
        // sections from the previous view are dropped first.
        itemViews.clear()

        // Page ids are handed out in order to the sections that need one.
        val pageIds = ArrayDeque(newsHomeContent.pageIds)

        newsHomeContent.items
            .forEach { item ->

                var holder: SectionHolder? = null

                when (item) {
                    is EditoItem -> holder = when {
                        // Edito and brand sections appear only in the home category. Elsewhere
                        // they get no holder, take no page id and are skipped.
                        category.isHome -> {
                            val pageId = if (item.needsPageId) pageIds.removeFirst() else null
                            CategoryHolder(
                                category = category,
                                item = item,
                                lifecycleOwner = viewLifecycleOwner,
                                tagClickListener = this,
                                adsProvider = adsProvider,
                                viewModelFactory = editoViewModelFactory,
                                fragment = this,
                                pageId = pageId
                            )
                        }
                        else -> null
                    }
                    is BrandItem -> holder = when {
                        category.isHome ->
                            BrandHolder(
                                context = requireContext(),
                                item = item,
                                lifecycleOwner = viewLifecycleOwner,
                                tagClickListener = this
                            )
                        else -> null
                    }
                    is AdItem -> {
                        // Ad sections are built in every category, so they take page ids there
                        // too.
                        val pageId = if (item.needsPageId) pageIds.removeFirst() else null
                        holder =
                            AdHolder(
                                item = item,
                                category = category,
                                lifecycleOwner = viewLifecycleOwner,
                                tagClickListener = this,
                                adsProvider = adsProvider,
                                binding = requireBinding(),
                                viewModelFactory = viewModelFactory,
                                newsClickListener = this,
                                pageId = pageId,
                                onCompanionAdLoaded = { }
                            )
                    }
                    is AdListItem -> {
                        val pageId = if (item.needsPageId) pageIds.removeFirst() else null
                        holder =
                            AdListHolder(
                                item = item,
                                category = category,
                                lifecycleOwner = viewLifecycleOwner,
                                tagClickListener = this,
                                adsProvider = adsProvider,
                                binding = requireBinding(),
                                viewModelFactory = viewModelFactory,
                                newsClickListener = this,
                                pageId = pageId,
                                onCompanionAdLoaded = { }
                            )
                    }
                }

                // create may return null. Only non-null section views are kept in itemViews.
                holder?.create(inflater, adapter)?.let { itemViews += it }
            }

        //create dividers
        requireContext().appDivider?.also { divider ->
            val spacingAdapter = InfeedDividerDecoration(
                divider,
                adapter,
                ArrayList(itemViews.filterIsInstance<HeaderHolder>())
            )
            requireBinding().recycler.addItemDecoration(spacingAdapter)
        }

        binding.recycler.also { recycler ->
            recycler.adapter = adapter
            (recycler.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                layoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Every valid position fills the whole row, so the grid lays out as a
                        // single column.
                        override fun getSpanSize(position: Int): Int =
                            if (position in 0 until adapter.itemCount) layoutManager.spanCount else 1
                    }
            }
            recycler.setEmptyView(requireBinding().empty.root)
        }

        binding.swipeRefresh.setOnRefreshListener {
            requireBinding().swipeRefresh.isRefreshing = false
        }
    }
}
