/*
 * Shows one news article as a grid list that chains four adapters: the article cell, a "read also"
 * header, related news and a smart feed. A fragment-scoped view model, built from the navigation
 * arguments, publishes content states and favourite state. Each content state goes through
 * stateAction, while entitlements from the activity-scoped subscribe view model switch paid access
 * on the article cell and the subscribe menu item. Menu changes reach into the host activity and
 * are dropped unless the fragment is resumed, so onResume applies them again. The video helper
 * needs the Youpub SDK at construction, is bound to the host in onCreate and is released on
 * detach.
 */
package com.telsanex.avengers.news.detail.item

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.slideshow.SlideshowActivity
import com.telsanex.bliss.subscription.viewmodel.SubscribeViewModel
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BookmarkApplyQueue
import unnamed.AccountHelper
import unnamed.AdsProvider
import unnamed.ArticleModule
import unnamed.ArticleDisplayHelper
import unnamed.BrandSetup
import unnamed.ContentType
import unnamed.DeepLinkResolver
import unnamed.Entitlements
import unnamed.FavoriteToggle
import unnamed.FragmentNewsDetailBinding
import unnamed.LambdaAction
import unnamed.NavigationSource
import unnamed.NewsConfig
import unnamed.NewsContent
import unnamed.NewsDetailActivityState
import unnamed.NewsDetailAdapter
import unnamed.NewsDetailContentState
import unnamed.NewsDetailFragmentArgs
import unnamed.NewsDetailFactory
import unnamed.NewsDetailFragmentDirections
import unnamed.NewsDetailViewModel
import unnamed.ArticleItemListener
import unnamed.NewsSettings
import unnamed.NewsSpanSizeLookup
import unnamed.PageTracking
import unnamed.TrackedScreen
import unnamed.ReloadListener
import unnamed.SectionAdapter
import unnamed.SharedElement
import unnamed.SmartFeedAdapter
import unnamed.SubscriptionListener
import unnamed.NewsListAdapter
import unnamed.VideoPlayerHelper
import unnamed.VideoPlayerHost
import unnamed.ViewBindingFragment
import unnamed.YoupubSdk
import unnamed.favorite
import unnamed.isPaidContent
import unnamed.trackTagClick

/**
 * Passed as the listener to the article and related-news adapters, and answers host calls for the
 * current content, reloading and favourite toggling.
 */
class NewsDetailFragment : ViewBindingFragment<FragmentNewsDetailBinding>(), ArticleItemListener, NewsListAdapter.ItemListener, ReloadListener,
    FavoriteToggle {

    @Inject
    lateinit var newsDeeplinkHandler: DeepLinkResolver

    @Inject
    lateinit var newsConfig: NewsConfig

    @Inject
    lateinit var settings: NewsSettings

    /**
     * Set in onAttach only when the host implements VideoPlayerHost, and cleared in onDetach, so
     * the helper is detached from the same host it was attached to.
     */
    private var callback: VideoPlayerHost? = null
    /**
     * Holds the smart feed adapter of the current view only; onConfigurationChanged uses it to
     * reload the ad.
     */
    var smartFeedHolder: SmartFeedAdapter? = null

    /** The article's page view, built from its first state once the page is shown. */
    var tracker: PageTracking? = null

    /** Applies the article's state (LambdaAction kind 4). */
    private lateinit var stateAction: LambdaAction

    /**
     * The article id and URL are read only when the view model factory first runs.
     */
    private val args by navArgs<NewsDetailFragmentArgs>()

    /**
     * Must be assigned before newsViewModelProvider is first read, because the factory's
     * initializer reads it.
     */
    lateinit var newsDetailFactory: NewsDetailFactory

    /** The article's view model is made for the article this screen was opened with. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { NewsDetailViewModel(args.articleId, args.articleUrl, newsDetailFactory) } }

    /**
     * Created lazily on first access and kept in the fragment's ViewModelStore, so the factory
     * runs once per store, not once per view.
     */
    private val newsViewModelProvider = viewModels<NewsDetailViewModel>(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * Scoped to the activity, so entitlements are shared with the activity's other fragments.
     */
    val subscribeViewModelProvider = activityViewModels<SubscribeViewModel>()

    // The Youpub SDK has to be ready before the video helper is created
    val videoPlayerHelper: VideoPlayerHelper = run {
        // Runs while the fragment is constructed, including when the system recreates it, so the
        // SDK must be set up before any instance exists.
        if (!YoupubSdk.isInitialized) {
            throw IllegalStateException("YoupubSDK must be initialized before to create a video IVideoPlayerHelper.")
        }
        VideoPlayerHelper()
    }

    /**
     * The cast runs on first access and throws if the host is not a NewsDetailActivityState; later
     * calls reuse the result.
     */
    val activityLazy = lazy { activity as NewsDetailActivityState }

    @Inject
    lateinit var adsProvider: AdsProvider

    @Inject
    lateinit var userHelper: AccountHelper

    @Inject
    lateinit var helper: ArticleDisplayHelper

    @Inject
    lateinit var sourceHelper: NavigationSource

    @Inject
    lateinit var brandSetup: BrandSetup

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewsDetailBinding =
        FragmentNewsDetailBinding.inflate(layoutInflater)

    override fun currentContent(): NewsContent? = currentNews

    /**
     * Null until the view model has published a state with news.
     */
    val currentNews: NewsItem?
        get() = newsViewModelProvider.value.uiState.value?.news?.newsItem


    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the @Inject fields are set before any later
        // callback reads them.
        ArticleModule.inject(this)
        super.onAttach(context)

        if (context is VideoPlayerHost) {
            callback = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()
        // Unlike onAttach, this cast throws if the host does not implement VideoPlayerHost.
        val callbacks = activity as VideoPlayerHost
        videoPlayerHelper.initFromFragment(callbacks, activity.supportFragmentManager)

    }

    override fun onDetach() {
        // Detaches with the host received in onAttach, if there was one.
        callback?.let {
            videoPlayerHelper.onFragmentDetach(it)
        }
        callback = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()

        // Menu updates made while the fragment was not resumed were skipped, so the subscribe item
        // is computed again here.
        updateMenuVisibility(isPaidContentVisible())
        // A pager's page is resumed when it is shown: a state it got while only made ready is tracked now.
        if (tracker == null) newsViewModelProvider.value.uiState.value?.let { stateAction(it) }
        // Updating component menuItems State
        val news = currentNews
        if (isResumed) {
            activityLazy.value.let { activityMenuState ->
                val isFavorite = news?.favorite ?: false
                activityMenuState.menuState.isFavorite = isFavorite
                activityMenuState.favoriteMenuItem?.actionView?.let { newsMenuActionView ->
                    (newsMenuActionView as? MaterialCheckBox)?.let { checkBox ->
                        with(checkBox) {
                            isActivated = isFavorite
                            isChecked = isFavorite
                        }
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = LayoutInflater.from(view.context)


        // Cell for main news item
        val newsDetailAdapter = NewsDetailAdapter(
            viewLifecycleOwner,
            inflater, newsDeeplinkHandler, brandSetup,
            this,
            activity as SubscriptionListener, settings, newsConfig, videoPlayerHelper, trackingContext(),
            adsProvider = adsProvider, accountHelper = userHelper
        )

        // The smart feed adapter gets this view's list, which is why it is dropped in
        // onDestroyView.
        val smartFeedAdapter = SmartFeedAdapter(
            binding.list,
            inflater, viewLifecycleOwner, adsProvider
        )
        smartFeedHolder = smartFeedAdapter

        // Cell for preview news
        val previewNewsAdapter = NewsListAdapter(view.context, R.layout.cell_news_item_small, this)
        val sectionAdapter = SectionAdapter(inflater, getString(R.string.read_also))

        // On each entitlements change the article cell's flag and the subscribe item are updated,
        // and every cell is rebound so bound cells pick up the new flag.
        subscribeViewModelProvider.value.entitlements
            .observe(viewLifecycleOwner) {
                newsDetailAdapter.subscribed = it.hasUserAccess(ContentType.PAID_CONTENT)
                updateMenuVisibility(isPaidContentVisible(entitlements = it))
                newsDetailAdapter.notifyDataSetChanged()
            }

        // Each state sets the menu, the article cell, the smart feed's key and the related list; the first while shown tracks the page.
        stateAction = LambdaAction(this, newsDetailAdapter, previewNewsAdapter, sectionAdapter, 4)
        newsViewModelProvider.value.uiState.observe(viewLifecycleOwner) { state ->
            stateAction(state)
        }

        val emptyView = binding.emptyState.root
        binding.list.setEmptyView(emptyView)

        // Stable ids stay separate per child adapter, so equal ids in two adapters do not clash;
        // view types are shared, so adapters that use the same type number must build the same
        // kind of holder.
        val config = ConcatAdapter.Config.Builder()
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
            .setIsolateViewTypes(false)
            .build()
        // This order is the order of the list: article, header, related news, smart feed.
        val concatAdapter = ConcatAdapter(config, newsDetailAdapter, sectionAdapter, previewNewsAdapter, smartFeedAdapter)

        binding.list.adapter = concatAdapter
        val gridLayoutManager = binding.list.layoutManager as GridLayoutManager
        // The lookup gets the combined adapter so span sizes are resolved over positions across
        // all four children.
        gridLayoutManager.spanSizeLookup = NewsSpanSizeLookup(concatAdapter, gridLayoutManager)

        newsViewModelProvider.value.favoriteState.observe(viewLifecycleOwner) { isFavorite ->
            updateFavorite(isFavorite)
        }

    }


    override fun onDestroyView() {
        // The smart feed's adapter holds the list being destroyed; the next view makes its own.
        smartFeedHolder = null
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        (binding.list.layoutManager as GridLayoutManager).let {
            // Reached only when the host handles the change itself, so the view is kept and the
            // column count is read again for the new configuration.
            it.spanCount = resources.getInteger(R.integer.nb_news_column)
            // After onDestroyView the holder is null and no ad is reloaded.
            smartFeedHolder?.binding?.root?.reloadAd()
        }

    }

    override fun onNewsClicked(sharedElements: Array<SharedElement>, news: NewsItem) {
        // A related news with a slideshow opens the slideshow, as it does from the lists (NewsDetailActivity).
        news.slideshowUrl?.let { return startActivity(SlideshowActivity.newIntent(requireContext(), it)) }
        // Navigates to this same destination with the related article's id and URL, which gives a
        // new fragment with its own view model.
        findNavController().navigate(NewsDetailFragmentDirections.actionNewsItemFragmentSelf(news.apiId, news.webUrl))
    }

    /**
     * Clicks from the related list carry no shared elements.
     */
    override fun onNewsItemClicked(news: NewsItem) = onNewsClicked(emptyArray(), news)

    override fun showNewsItem(news: NewsItem) {
        // Launched in the view's lifecycle scope, so the request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            newsViewModelProvider.value.getDetail(news.webUrl)
        }
    }

    override fun onTagClicked(tag: Tag) {
        // The click is tracked with the "Article" source before navigating to the tag's list.
        trackTagClick("Article", tag)
        findNavController().navigate(NewsDetailFragmentDirections.actionGlobalNewsTagsFragment(tag.name, tag.slug))
    }

    /**
     * True only when the brand offers premium features, a state exists, the article is paid
     * content and the user lacks paid access. Entitlements not yet loaded (null) count as no
     * access: a paid article before entitlements arrive gives true, and once entitlements with
     * paid access arrive the observer passes them and gets false.
     */
    fun isPaidContentVisible(
        newsState: NewsDetailContentState? = newsViewModelProvider.value.uiState.value,
        entitlements: Entitlements? = subscribeViewModelProvider.value.entitlements.value
    ): Boolean {
        return brandSetup.isPremiumFeatureAvailable && newsState != null && newsState.news.newsItem.isPaidContent &&
            (entitlements == null || !entitlements.hasUserAccess(ContentType.PAID_CONTENT))
    }

    fun updateMenuVisibility(show: Boolean) {
        // Skipped unless resumed; this cast also requires the host to be a NewsDetailActivity, not
        // just a NewsDetailActivityState.
        if (!isResumed) return
        (activityLazy.value as NewsDetailActivity).run {
            // Kept for onPrepareOptionsMenu, which sets the subscribe item from it again.
            menuState.isSubscribeVisible = show
            shouldSubscribeMenuItem?.isVisible = show
        }
    }

    private fun updateFavorite(isFavorite: Boolean) {

        // Dropped when not resumed; onResume sets the item again from currentNews.
        if (!isResumed) return

        activityLazy.value.let { activityMenuState ->
            activityMenuState.menuState.isFavorite = isFavorite

            // As soon as we can get MenuItem's ActionView, we can update his state
            activityMenuState.favoriteMenuItem?.actionView?.let { appBarMenuActionView ->
                (appBarMenuActionView as? MaterialCheckBox)?.let { checkBox ->
                    with(checkBox) {
                        isActivated = isFavorite
                        isChecked = isFavorite
                    }
                }
            }
        }
    }

    /** Sends the article's page view through the host's tracker. */
    fun trackPage() {
        // Nothing is sent while tracker is null or when the host is not a TrackedScreen.
        tracker?.let { (activity as? TrackedScreen)?.trackingHelper?.trackPageView(it.bundle) }
    }

    /** The menu's favourite item: the article is stored as a favourite, or no longer, for the bookmark sync. */
    override fun toggleFavorite() {
        // The bookmark work is queued only after toggleFavorite returns, so it runs after the
        // stored favourite has changed.
        viewLifecycleOwner.lifecycleScope.launch {
            newsViewModelProvider.value.toggleFavorite()
            BookmarkApplyQueue.enqueue(requireContext())
        }
    }

    override fun reloadNews() {
        // Does nothing before the first state; otherwise requests the detail again by the
        // article's web URL.
        currentNews?.let { article ->
            showNewsItem(article)
        }
    }
}
