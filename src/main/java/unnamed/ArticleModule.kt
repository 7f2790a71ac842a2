/*
 * Wires the news detail screens by hand: each inject sets a screen's fields from the process-wide
 * AppComponent, casting the component's untyped providers to the needed types. Lookups go through
 * AppComponent.instance at call time, so injection must come after the component exists. The
 * subscription repository and news settings last for the process, while most other helpers are
 * built anew for each screen.
 */
package unnamed

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment

/** The article screens' dependencies, from the app's component, set on each screen when it is created. */
object ArticleModule {
    /** The user's subscription: one a process. */
    val subscriptionRepository = SubscriptionRepository()

    /**
     * Cached by the first newsSettings call and never reset.
     */
    private var settings: NewsSettings? = null

    /**
     * Read on each access, so this object keeps no component reference of its own.
     */
    private val component: AppComponent
        get() = AppComponent.instance

    /**
     * Always the application context, even when a screen is being injected.
     */
    private val context: Context
        get() = component.applicationContextModule.applicationContext

    fun brandSetup() = component.contactFormSetup.get() as BrandSetup

    /**
     * The first call builds the settings over the news_settings preferences file and caches them;
     * later calls get the cached ones whatever context they pass.
     */
    fun newsSettings(context: Context): NewsSettings = settings ?: NewsSettings(
        SettingsSource(context.applicationContext.getSharedPreferences("news_settings", Context.MODE_PRIVATE))
    ).also { settings = it }

    fun deepLinkResolver() = component.deepLinkHandler.get() as DeepLinkResolver

    /**
     * Builds a new factory on each call; every screen shares the one subscriptionRepository
     * through FlowUseCase, and a new tracking session is made each time.
     */
    fun newsDetailFactory() = NewsDetailFactory(
        component.newsRepository.get() as NewsRepository,
        HtmlTemplateProvider(context, component.contentRepository.get() as ContentRepository),
        NetworkInfo(context), brandSetup(), FlowUseCase(subscriptionRepository), component.createTrackingSession(),
    )

    fun inject(activity: NewsDetailActivity) {
        // Runs on every activity injection, always with the application context.
        YoupubSdk.init(activity.applicationContext)
        activity.trackingHelper = component.analyticsManager.get() as AnalyticsManager
        activity.resourceProvider = ResourceProvider(context)
        activity.brandSetup = brandSetup()
        activity.accountHelper = component.accountRepository.get() as AccountHelper
        // A new StartActivityForResult contract for each activity.
        activity.activityResult = ActivityResultContracts.StartActivityForResult()
        activity.signupServiceBuilder = SignupServiceBuilder()
        activity.deepLinkResolver = deepLinkResolver()
    }

    fun inject(fragment: NewsDetailFragment) {
        fragment.newsDeeplinkHandler = deepLinkResolver()
        fragment.newsConfig = NewsConfig(context.getString(R.string.video_player_id))
        // The module's cached settings, built over the application context on first use.
        fragment.settings = newsSettings(context)
        fragment.adsProvider = AdsProvider()
        fragment.userHelper = component.accountRepository.get() as AccountHelper
        fragment.helper = ArticleDisplayHelper(context)
        fragment.sourceHelper = NavigationSource()
        fragment.brandSetup = brandSetup()
        fragment.newsDetailFactory = newsDetailFactory()
    }

    /**
     * The paging view-model factory gets the fragment itself as one of its arguments.
     */
    internal fun inject(fragment: NewsDetailPagingFragment) {
        fragment.viewModelFactory = NewsDetailPagingViewModelFactory(
            component.newsRepository.get() as NewsRepository, fragment, component.contentRepository.get() as ContentRepository,
        )
        fragment.detailHelper = NewsDetailHelper()
    }
}
