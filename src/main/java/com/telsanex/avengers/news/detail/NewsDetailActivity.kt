/*
 * Shows one news article, or a pager over a list of news, inside a navigation host. It first
 * merges any link's resolved extras into its own intent and then builds a navigation graph whose
 * start destination depends on whether an article id or link was given. Each navigation
 * destination change rebuilds the toolbar menu, and the menu items copy their state from
 * menuState. Video player helpers collected in playerHelpers are closed or detached when the
 * activity is destroyed. The text size dialog is reopened after recreation through a flag in the
 * saved state.
 */
package com.telsanex.avengers.news.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.checkbox.MaterialCheckBox
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.slideshow.SlideshowActivity
import java.util.HashSet
import unnamed.AccountHelper
import unnamed.ActivityLauncherProvider
import unnamed.ActivityNewsDetailBinding
import unnamed.ActivityViewModelLazy
import unnamed.ReadingHistoryManager
import unnamed.TrackingEvent
import unnamed.AnalyticsParam
import unnamed.AppLogger
import unnamed.ArticleModule
import unnamed.BaseBindingActivity
import unnamed.BaseVideoPlayerFragment
import unnamed.BrandSetup
import unnamed.DebugLogger
import unnamed.DeepLinkResolver
import unnamed.FavoriteToggle
import unnamed.FirebaseEvent
import unnamed.MessageHelper
import unnamed.UiMessageHost
import unnamed.NewsDetailActivityState
import unnamed.NewsDetailActivityViewModel
import unnamed.NewsDetailArgs
import unnamed.NewsDetailMenuState
import unnamed.NewsDetailFragmentArgs
import unnamed.NewsDetailPagingFragmentArgs
import unnamed.PaywallNavigator
import unnamed.PaywallOrigin
import unnamed.ResourceProvider
import unnamed.ScreenEvent
import unnamed.ShareableNewsFragment
import unnamed.SignupServiceBuilder
import unnamed.SubscriptionListener
import unnamed.SubscriptionOrigin
import unnamed.TextSizeDialog
import unnamed.TextSizeHost
import unnamed.UiMessage
import unnamed.UiMessageData
import unnamed.VideoPlayerHelper
import unnamed.VideoPlayerHost
import unnamed.ViewBindingUtils

class NewsDetailActivity : BaseBindingActivity<ActivityNewsDetailBinding>(), NavController.OnDestinationChangedListener,
    ActivityLauncherProvider, UiMessageHost, VideoPlayerHost, TextSizeHost, NewsDetailActivityState, SubscriptionListener {
    /**
     * Read only after super.onCreate, once the intent's extras have been merged from any incoming
     * link.
     */
    private val viewModel: NewsDetailActivityViewModel by ActivityViewModelLazy(NewsDetailActivityViewModel::class) { this }

    /**
     * Kept from onCreateOptionsMenu so onPrepareOptionsMenu can update it; it is not set while the
     * current destination is the tag news list.
     */
    override var favoriteMenuItem: MenuItem? = null
    var shouldSubscribeMenuItem: MenuItem? = null

    companion object {
        const val NO_STATE = 0

        /** Opens one article, by its id or by its link's path. */
        fun newIntent(context: Context, articleId: String?, articleUrl: String?): Intent =
            Intent(context, NewsDetailActivity::class.java)
                .putExtras(NewsDetailArgs(articleId = articleId, articleUrl = articleUrl).toBundle())
    }

    /**
     * Set from outside before use; reading this or any of the lateinit fields below before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var resourceProvider: ResourceProvider

    lateinit var brandSetup: BrandSetup

    lateinit var accountHelper: AccountHelper

    lateinit var signupServiceBuilder: SignupServiceBuilder

    lateinit var deepLinkResolver: DeepLinkResolver

    /**
     * The contract used to register activityLauncher in onCreate.
     */
    lateinit var activityResult: ActivityResultContracts.StartActivityForResult

    /**
     * Kept so onSaveInstanceState can tell whether the dialog is still showing; cleared in
     * onDestroy.
     */
    private var textSizeDialog: TextSizeDialog? = null

    /**
     * Starts with favorite unchecked and subscribe hidden; onPrepareOptionsMenu copies these flags
     * into the menu items.
     */
    override val menuState: NewsDetailMenuState = NewsDetailMenuState().also {
        it.isFavorite = false
        it.isSubscribeVisible = false
    }

    /**
     * A set, so a helper added twice is held once; onDestroy walks every entry.
     */
    override val playerHelpers = HashSet<VideoPlayerHelper>()

    /**
     * Looked up anew on each read from the NavHostFragment in newsFragmentContainer; it is null
     * when that fragment is absent, so every use goes through a null check.
     */
    private val navController: NavController?
        get() {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment?
            return navHostFragment?.navController
        }

    /**
     * Assigned in onCreate only after the slideshow early exit; AndroidX requires registration
     * before the activity reaches STARTED.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>  // ActivityResultLauncher

    /**
     * Inflates without a parent and checks the required views in a fixed order: appBarLayout,
     * newsFragmentContainer, toolbar. The first one missing is named in the exception; for
     * example, an app bar with no container gives the container's resource name. The app bar is
     * checked but not passed to the binding.
     */
    override fun createBinding(): ActivityNewsDetailBinding {
        val view = layoutInflater.inflate(R.layout.activity_news_detail, null, false)
        // Tracks the view looked up last, for the error message
        var missingId = R.id.appBarLayout
        if ((ViewBindingUtils.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?) != null) {
            // The root must be a CoordinatorLayout; any other root type throws ClassCastException
            // rather than the message below.
            val layout = view as CoordinatorLayout
            missingId = R.id.newsFragmentContainer
            val container = ViewBindingUtils.findChildViewById(view, R.id.newsFragmentContainer) as FragmentContainerView?
            if (container != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindingUtils.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                if (toolbar != null) {
                    return ActivityNewsDetailBinding(layout, container, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isTopLevelScreen(): Boolean =
        false

    /**
     * Throws if called before onCreate has registered the launcher.
     */
    override fun provideActivityLauncher(): ActivityResultLauncher<Intent> =
        activityLauncher

    /** The paywall's log-in link: the account's sign-in, its result coming back here. */
    override fun clickOnLogin(context: Context) {
        (accountHelper as ReadingHistoryManager).startSignup(activityLauncher, true, true, null)
    }

    override fun showMessage(message: UiMessage, data: UiMessageData) {
        // The message is anchored on the fragment container, so it shows over whichever
        // destination is current.
        MessageHelper.show(this, binding.newsFragmentContainer, null, message, data)
    }

    /** The host of the paywall destination. */
    fun paywallHost(): NavController? = navController

    fun newsState(): NewsDetailActivityViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before deepLinkResolver is used just below.
        ArticleModule.inject(this)
        // An article link opens the article it resolves to; any other link leaves nothing to show.
        intent.data?.let { uri ->
            val resolved = if (uri.scheme == getString(R.string.app_scheme)) deepLinkResolver.createNewsIntent(this, uri)
                else deepLinkResolver.createPathIntent(this, uri)
            // A null resolution or an intent without extras calls finish(), but finish is only a
            // request, so the rest of onCreate still runs.
            resolved?.extras?.let { intent.putExtras(it) } ?: finish()
        }
        // Runs after the merge, so code reading the intent from here on sees the resolved extras.
        super.onCreate(savedInstanceState)
        // A news with a slideshow (its cell shows the slideshow's mark) opens the slideshow instead of an article.
        viewModel.newsItem?.slideshowUrl?.let { url ->
            startActivity(SlideshowActivity.newIntent(this, url))
            // finish() returns Unit, so this leaves onCreate before the launcher is registered and
            // the graph is set.
            return finish()
        }

        // The callback is empty, so results from launched activities are not handled here.
        activityLauncher = registerForActivityResult(activityResult) { }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        navController?.let { navController ->
            val navGraph = navController.navInflater.inflate(R.navigation.news_detail)
            navGraph.apply {
                // With neither id nor link, the pager starts with the list context; for example, a
                // link carrying only articleUrl starts newsDetailFragment with arguments (null,
                // url).
                if (viewModel.articleId == null && viewModel.articleUrl == null) {
                    this.setStartDestination(R.id.newsDetailPagingFragment)
                    val args = NewsDetailPagingFragmentArgs(
                        viewModel.newsItem,
                        viewModel.category,
                        viewModel.position,
                        viewModel.tag,
                        viewModel.isPagingEnabled
                    )
                    navController.setGraph(this, args.toBundle())
                } else {
                    this.setStartDestination(R.id.newsDetailFragment)
                    val args = NewsDetailFragmentArgs(viewModel.articleId, viewModel.articleUrl)
                    navController.setGraph(this, args.toBundle())
                }
            }
        }
    }

    /** Back goes to the video players first (a fullscreen one leaves fullscreen); only an unhandled Back closes the article. */
    override fun onBackPressed() {
        // none stops at the first player fragment whose onBackPressed returns true; only fragments
        // attached directly to supportFragmentManager are asked, not the navigation host's
        // children.
        if (supportFragmentManager.fragments.none { it is BaseVideoPlayerFragment && it.onBackPressed() }) super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        val navController = navController
        // On the tag news list, the host menu is not inflated, so only the base class's items
        // remain.
        if (navController?.currentDestination?.id != R.id.newsListFragmentForTag) {
            menuInflater.inflate(R.menu.news_detail_host, menu)

            menu.findItem(R.id.favoriteState).apply {
                favoriteMenuItem = this
                // A custom action view does not deliver item selection by itself, so its click is
                // routed to onOptionsItemSelected by hand.
                actionView?.setOnClickListener {
                    onOptionsItemSelected(this)
                }
            }
            menu.findItem(R.id.shouldSubscribeState).apply {
                shouldSubscribeMenuItem = this
                actionView?.setOnClickListener {
                    onOptionsItemSelected(this)
                }
            }
        }

        return true
    }

    override fun onDestroy() {
        textSizeDialog = null
        for (player in playerHelpers) {
            AppLogger.debug("VideoPlayerHelper - onActivityDestroy")
            // When the activity is finishing, the player is closed; on recreation, its view is
            // only detached from its container.
            if (isFinishing) {
                player.close()
            } else {
                // Falls back to a fixed id when the helper has none.
                val uniqueId = player.uniqueId ?: "defaultId"
                player.getVideoPlayer(uniqueId)?.clearParentContainer()
            }
            // The activity reference is cleared for every helper in both cases.
            player.activityRef?.clear()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.modifyTextSize -> {
                val textSizeDialog = TextSizeDialog(this, 48)
                textSizeDialog.show()
                // Stored so onSaveInstanceState can check whether the dialog is showing.
                this.textSizeDialog = textSizeDialog
                true
            }
            R.id.share -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment?
                navHostFragment?.run {
                    val fragment = childFragmentManager.primaryNavigationFragment
                    // Sharing needs the current primary navigation fragment to be a
                    // ShareableNewsFragment that returns a state; otherwise nothing happens, but
                    // the item still counts as handled.
                    if (fragment is ShareableNewsFragment) {
                        fragment.getNewsToShare()?.let { state ->
                            val shareEvent = ScreenEvent("Article", "share", state.title.orEmpty(), null)
                            // Null when the article has no category, so the event then carries no
                            // extra dimension.
                            val shareParams = state.category?.let { articleCategory ->
                                listOf(AnalyticsParam("shared_article", articleCategory))
                            }
                            trackingHelper.trackEvent(TrackingEvent(eppEvent = shareEvent, dimensions = shareParams))

                            ShareCompat.IntentBuilder(this@NewsDetailActivity)
                                .setChooserTitle(R.string.share_with)
                                .setSubject(state.title)
                                .setText("${state.title} ${state.urlWithUtm(brandSetup)}")
                                .setType("text/plain")
                                .startChooser()
                        }
                    }
                }
                true
            }
            R.id.shouldSubscribeState -> {
                // Tracking runs only when both the news item and its title exist; the origin and
                // the paywall below are set up regardless.
                viewModel.newsItem?.let { newsItem ->
                    newsItem.title?.let { articleTitle ->
                        getString(R.string.subscribe).let { buttonText ->
                            val clickEvent = ScreenEvent("article", "click_paywall_tabbar", articleTitle, null)
                            val bundle = Bundle().apply {
                                putString("screen_type", "article_page")
                                putString("button_name", buttonText)
                                putString("content_title", articleTitle)
                            }
                            trackingHelper.trackEvent(
                                TrackingEvent(
                                    eppEvent = clickEvent,
                                    firebaseEvent = FirebaseEvent("subscription_click", bundle)
                                )
                            )
                        }
                    }
                }
                // Set before the paywall opens.
                accountHelper.subscriptionOrigin =
                    SubscriptionOrigin(viewModel.newsItem?.publicId.toString(), 0)
                navController?.let {
                    PaywallNavigator.openPaywall(it, PaywallOrigin.ARTICLE_NAV_BAR)
                }
                true
            }
            R.id.favoriteState -> {
                // Delegated to the current primary navigation fragment if it implements
                // FavoriteToggle; menuState itself is not changed here.
                supportFragmentManager.findFragmentById(R.id.newsFragmentContainer)
                    .run { this as NavHostFragment? }
                    ?.childFragmentManager
                    ?.primaryNavigationFragment
                    ?.run { this as? FavoriteToggle }?.let { destination ->
                        destination.toggleFavorite()
                    }
                // Logs the same fragment, looked up again.
                DebugLogger.log(supportFragmentManager.findFragmentById(R.id.newsFragmentContainer)
                    .run { this as NavHostFragment? }
                    ?.childFragmentManager
                    ?.primaryNavigationFragment)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Uses the same destination test as onCreateOptionsMenu; on the tag list, nothing is
        // updated.
        val showFavorite = navController?.currentDestination?.id != R.id.newsListFragmentForTag
        if (showFavorite) {
            favoriteMenuItem?.actionView.run { (this as? MaterialCheckBox) }?.let { checkbox ->
                menuState.isFavorite.let { isActivated ->
                    checkbox.isActivated = isActivated
                    // Activated and checked both mirror the one favorite flag.
                    checkbox.isChecked = isActivated
                }
            }

            shouldSubscribeMenuItem?.isVisible = menuState.isSubscribeVisible
        }
        return true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The dialog instance does not survive recreation, so a new one is shown whenever the
        // saved flag is true.
        if (savedInstanceState.getBoolean("wasModifyingTextSize")) {
            val textSizeDialog = TextSizeDialog(this, 48)
            textSizeDialog.show()
            this.textSizeDialog = textSizeDialog
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        textSizeDialog?.let {
            // Written only while the dialog is visible; a missing key reads back as false on
            // restore.
            if (it.dialog?.isShowing == true) {
                outState.putBoolean("wasModifyingTextSize", true)
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        /**
         * ACTED WHEN A DESTINATION CHANGES ON THE NAV CONTROLLER OF THIS ACTIVITY
         *
         * Change menuItems visibility depending on wich fragment is displayed
         *
         */
        invalidateOptionsMenu()
        // Without a "title" argument, the title is set to null.
        title = arguments?.getString("title")
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only between onStart and onStop; NavController calls it at once
        // when a current destination exists.
        navController?.addOnDestinationChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        navController?.removeOnDestinationChangedListener(this)
    }

}
