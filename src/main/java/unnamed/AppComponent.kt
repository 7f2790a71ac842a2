/*
 * Wires the application's object graph: most bindings are provider fields created from this
 * component and an integer id, and a further group are providers built from lambdas that construct
 * their objects from the constructor modules and other providers. Callers resolve an object by
 * calling get() on a field and casting the result to the type they need, so a wrong type only
 * shows up at that call as a ClassCastException. The companion's static functions take a component
 * and build sessions, database drivers, the worker factory map, the bookmark synchroniser and the
 * push and analytics configs out of its providers. Constructing the component stores it in the
 * companion's instance.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.milibris.prisma.hbr.R
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient

// Root dependency component: holds one provider per binding, each identified by its switch index
class AppComponent(
    val applicationContextModule: ContextModule,
    val configurationModule: ConfigModule,
    val storageModule: StorageModule,
    val localeModule: LocaleModule,
    val consentProvider: NewsDatabaseSchema,
    val serviceModule: ServiceModule,
    val dependencyA: DependencyModule,
    val networkFactory: NetworkModule,
    val dependencyHolder: DependencyModule
) : SingletonEntryPoint,
    ApplicationEntryPoint,
    ComponentEntryPoint,
    InjectionEntryPoint {

    val self: AppComponent = this

    /**
     * The ids do not follow declaration order; for example, contentRepository takes 19 after
     * searchRepository's 33. The ids 0, 1, 65 to 67, 76, 94, 98 and 100 to 102 are built as
     * SwitchingProvider directly instead of through ProviderFactory.create.
     */
    val dispatchers: Provider<*> = ProviderFactory.create(this, 3)
    val contextProvider: Provider<*> = ProviderFactory.create(this, 5)
    val appSettings: Provider<*> = ProviderFactory.create(this, 7)
    val contactFormSetup: Provider<*> = ProviderFactory.create(this, 6)
    val consentManager: Provider<*> = ProviderFactory.create(this, 9)
    val eventBus: Provider<*> = ProviderFactory.create(this, 11)
    val requestCoordinator: Provider<*> = ProviderFactory.create(this, 10)
    val remoteConfig: Provider<*> = ProviderFactory.create(this, 12)
    val sharedPreferences: Provider<*> = ProviderFactory.create(this, 13)
    val trackingHelperProvider: Provider<*> = ProviderFactory.create(this, 8)
    val analyticsTracker: Provider<*> = ProviderFactory.create(this, 14)
    val userSession: Provider<*> = ProviderFactory.create(this, 4)
    val readingHistory: Provider<*> = ProviderFactory.create(this, 15)
    val accountRepository: Provider<*> = ProviderFactory.create(this, 2)
    val settingsProvider: Provider<*> = ProviderFactory.create(this, 16)
    val apiConfigProvider: Provider<*> = ProviderFactory.create(this, 17)
    val articleLoader: Provider<*> = ProviderFactory.create(this, 18)
    val contentService: Provider<*> = ProviderFactory.create(this, 20)
    val jsonMapper: Provider<*> = ProviderFactory.create(this, 21)
    val sectionRepository: Provider<*> = ProviderFactory.create(this, 22)
    val categoryRepository: Provider<*> = ProviderFactory.create(this, 23)
    val endpointResolver: Provider<*> = ProviderFactory.create(this, 24)
    val logger: Provider<*> = ProviderFactory.create(this, 25)
    val brandRepository: Provider<*> = ProviderFactory.create(this, 26)
    val authorRepository: Provider<*> = ProviderFactory.create(this, 27)
    val tagRepository: Provider<*> = ProviderFactory.create(this, 28)
    val issueRepository: Provider<*> = ProviderFactory.create(this, 29)
    val feedRepository: Provider<*> = ProviderFactory.create(this, 30)
    val videoRepository: Provider<*> = ProviderFactory.create(this, 31)
    val podcastRepository: Provider<*> = ProviderFactory.create(this, 32)
    val searchRepository: Provider<*> = ProviderFactory.create(this, 33)
    val contentRepository: Provider<*> = ProviderFactory.create(this, 19)
    val authInterceptor: Provider<*> = ProviderFactory.create(this, 36)
    val headerInterceptor: Provider<*> = ProviderFactory.create(this, 37)
    val apiHttpClient: Provider<*> = ProviderFactory.create(this, 35)
    val restClientBuilder: Provider<*> = ProviderFactory.create(this, 38)
    val apiService: Provider<*> = ProviderFactory.create(this, 34)
    val networkCache: Provider<*> = ProviderFactory.create(this, 39)
    val fileStorage: Provider<*> = ProviderFactory.create(this, 41)
    val offlineStorage: Provider<*> = ProviderFactory.create(this, 40)
    val favoritesRepository: Provider<*> = ProviderFactory.create(this, 43)
    val storageSettings: Provider<*> = ProviderFactory.create(this, 45)
    val offlineDownloader: Provider<*> = ProviderFactory.create(this, 44)
    val billingClientWrapper: Provider<*> = ProviderFactory.create(this, 47)
    val purchaseRepository: Provider<*> = ProviderFactory.create(this, 48)
    val purchaseManager: Provider<*> = ProviderFactory.create(this, 46)
    val connectivityManager: Provider<*> = ProviderFactory.create(this, 50)
    val networkStatusMonitor: Provider<*> = ProviderFactory.create(this, 49)
    val libraryManager: Provider<*> = ProviderFactory.create(this, 42)
    val homeContentSource: Provider<*> = ProviderFactory.create(this, 51)
    val bookmarkSync: Provider<*> = ProviderFactory.create(this, 52)
    val contentInteractor: Provider<*> = ProviderFactory.create(this, 53)
    val bookmarkConverterProvider: Provider<*> = ProviderFactory.create(this, 54)
    val magazineSource: Provider<*> = ProviderFactory.create(this, 55)
    val newsRepository: Provider<*> = ProviderFactory.create(this, 57)
    val feedDatabase: Provider<*> = ProviderFactory.create(this, 58)
    val storedTagRepository: Provider<*> = ProviderFactory.create(this, 59)
    val storedVideoRepository: Provider<*> = ProviderFactory.create(this, 60)
    val storedCategoryRepository: Provider<*> = ProviderFactory.create(this, 61)
    val syncStateProvider: Provider<*> = ProviderFactory.create(this, 56)
    val syncQueueProvider: Provider<*> = ProviderFactory.create(this, 62)
    val imageLoaderFactory: Provider<*> = ProviderFactory.create(this, 63)
    val syncConverterProvider: Provider<*> = ProviderFactory.create(this, 64)
    /**
     * These four worker factory providers are the values that createWorkerFactory maps under the
     * worker class names.
     */
    val applyBookmarkWorkerFactory: Provider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 1)
    )
    val resetBookmarksWorkerFactory: Provider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 65)
    )
    val syncBookmarkWorkerFactory: Provider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 66)
    )
    val userTrackingWorkerFactory: Provider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 67)
    )
    val readerTrackingApi: Provider<*> = ProviderFactory.create(this, 68)
    val readerTrackingSender: Provider<*> = ProviderFactory.create(this, 69)
    val readerTrackingDatabase: Provider<*> = ProviderFactory.create(this, 70)
    val applicationState: SwitchingProvider = SwitchingProvider(this, 0)
    val adManager: Provider<*> = ProviderFactory.create(this, 71)
    val remoteConfigFetcher: Provider<*> = ProviderFactory.create(this, 72)
    val adPreferences: Provider<*> = ProviderFactory.create(this, 73)
    val targetingProvider: Provider<*> = ProviderFactory.create(this, 74)
    val lazyProvider75: Provider<*> = ProviderFactory.create(this, 75)
    val accountSerializer: SwitchingProvider = SwitchingProvider(this, 76)
    val pushNotificationManager: Provider<*> = ProviderFactory.create(this, 77)
    val shareHelper: Provider<*> = ProviderFactory.create(this, 78)
    val reviewPrompt: Provider<*> = ProviderFactory.create(this, 79)
    val routerFacade: Provider<*> = ProviderFactory.create(this, 80)
    val lazyProvider81: Provider<*> = ProviderFactory.create(this, 81)
    val newsletterManager: Provider<*> = ProviderFactory.create(this, 83)
    val linkOpener: Provider<*> = ProviderFactory.create(this, 82)
    val widgetHelper: Provider<*> = ProviderFactory.create(this, 85)
    val shareController: Provider<*> = ProviderFactory.create(this, 87)
    val readerSetup: Provider<*> = ProviderFactory.create(this, 84)
    val localeHelper: Provider<*> = ProviderFactory.create(this, 86)
    val articleInteractor: Provider<*> = ProviderFactory.create(this, 88)
    val galleryInteractor: Provider<*> = ProviderFactory.create(this, 89)
    val rendererRegistry: Provider<*> = ProviderFactory.create(this, 90)
    val infeedAdLoader: Provider<*> = ProviderFactory.create(this, 91)
    val articleActions: Provider<*> = ProviderFactory.create(this, 92)
    val magazineInfeedProvider: Provider<*> = ProviderFactory.create(this, 93)
    val lazyProviderFactory: Provider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 94)
    )
    val trackingInitializer: Provider<*> = ProviderFactory.create(this, 95)
    val configObserver: Provider<*> = ProviderFactory.create(this, 96)
    val shareReceiverHandler: Provider<*> = ProviderFactory.create(this, 97)
    val componentFactory: Provider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 98)
    )
    val feedbackHandler: Provider<*> = ProviderFactory.create(this, 99)
    /**
     * Unlike most fields, these three wrap their SwitchingProvider with CachingProvider.of rather
     * than SingleInstanceProviders.of.
     */
    val contactInitializer: Provider<*> = CachingProvider.of(
        SwitchingProvider(this, 100)
    )
    val contactFormLauncher: Provider<*> = CachingProvider.of(
        SwitchingProvider(this, 101)
    )
    val contactNavigator: Provider<*> = CachingProvider.of(
        SwitchingProvider(this, 102)
    )

    /** Bindings the modules provide, outside SwitchingProvider's ids. */
    val httpClient: Provider<*> =
        CachingProvider(Provider { AppProviders.createHttpClient(applicationContextModule.applicationContext, networkFactory) })
    /**
     * Each of these wraps a no-argument constructor call, so the objects depend on nothing else in
     * the component.
     */
    val adConfig: Provider<*> = CachingProvider(Provider { AdConfig() })
    val adTracker: Provider<*> = CachingProvider(Provider { AdTracker() })
    val infeedLayoutProvider: Provider<*> = CachingProvider(Provider { InfeedLayoutProvider() })
    val pushSettings: Provider<*> = CachingProvider(Provider { PushSettings() })
    val screenRouter: Provider<*> = CachingProvider(Provider { ScreenRouter() })
    val shareService: Provider<*> = CachingProvider(Provider { ShareService() })
    /** Push opt-in and attributes (Batch), refreshed while the app process is in the foreground. */
    val pushManager: Provider<*> = CachingProvider(Provider {
        // The scope and lifecycle come from the process-wide ProcessLifecycleOwner rather than an
        // activity, so they follow the whole app's foreground and background state.
        val process = ProcessLifecycleOwner.get()
        BatchPushManager(process.lifecycleScope, process.lifecycle, createPushConfig(this))
    })
    /** The tracking fan-out: each event and screen goes to every tracker. */
    val analyticsManager: Provider<*> = CachingProvider(Provider {
        // Building this resolves pushManager, consentManager and sharedPreferences and calls
        // createAnalyticsConfig and createMediarithmicsConfig, so every provider those touch is
        // resolved at that moment too.
        AnalyticsManager(
            applicationContextModule.applicationContext, createAnalyticsConfig(this), pushManager.get() as BatchPushManager,
            createMediarithmicsConfig(), consentManager.get() as ConsentReader, sharedPreferences.get() as SharedPreferences,
        )
    })

    /** Resolves the article links to the article screen. */
    val deepLinkHandler: Provider<*> = CachingProvider(Provider<DeepLinkHandler> {
        // The resolver gets the brand setup from contactFormSetup plus a new DefaultNewsSetup on
        // the application context.
        DeepLinkResolver(contactFormSetup.get() as BrandSetup, DefaultNewsSetup(applicationContextModule.applicationContext))
    })

    /** The kiosk's issues: the catalogue at KioskApiConfig's URL and the magazine database. */
    val magazineRepository: Provider<*> = CachingProvider(Provider {
        val context = applicationContextModule.applicationContext
        // This opens a separate "magazine.db" file with MagazineDatabaseSchema, apart from the
        // "bliss.db" driver that createDatabase builds.
        val database = AppDatabaseImpl(AndroidSqliteDriver(MagazineDatabaseSchema.INSTANCE, context, "magazine.db"))
        val source = MagazineDataSource(KioskApi(httpClient.get() as OkHttpClient), MagazineLocalSource(database, dispatchers.get() as DispatcherProvider))
        // The trailing lambda reads inAppHelper's purchased product ids only when the repository
        // invokes it, so the later-declared inAppHelper field is set by then and the ids are
        // current at each call.
        MagazineRepositoryImpl(source, context) { (inAppHelper.get() as InAppHelper).purchasedProductIds() }
    })

    /** Records the reader's events in the reader tracking database. */
    val readerEventRecorder: Provider<*> = CachingProvider(Provider {
        // The recorder gets its own CoroutineScope with a SupervisorJob, so a failing child
        // coroutine does not cancel its siblings. Its callback enqueues unique work named
        // "reader_tracking" with APPEND_OR_REPLACE: a new request queues behind pending ones, and
        // a failed or cancelled chain is replaced instead of blocking new work.
        ReaderEventRecorder(
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()),
            dispatchers.get() as DispatcherProvider,
            readerTrackingDatabase.get() as ReaderTrackingDatabase,
        ) {
            // The reader tracking endpoint gets the stored events, one sending after another.
            androidx.work.WorkManager.getInstance(applicationContextModule.applicationContext).enqueueUniqueWork("reader_tracking",
                androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE, androidx.work.OneTimeWorkRequest.from(com.telsanex.reader.tracking.sync.worker.UserTrackingWorker::class.java))
        }
    })

    /** The store's purchases (Play Billing). */
    val inAppHelper: Provider<*> = CachingProvider(Provider { InAppHelper(BillingManager(applicationContextModule.applicationContext)) })

    /**
     * Each access creates a new CacheStore over the context's cache directory; the component keeps
     * no instance.
     */
    val cacheStore: CacheStore
        get() = CacheStore(applicationContextModule.applicationContext.cacheDir)

    /**
     * This runs after every field initialiser above, so instance only becomes visible once all
     * providers exist. A later construction overwrites it, and reading instance before any
     * construction throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    /**
     * The id is read from the string resources on every call; adRequestFactory below builds a new
     * AdRequestFactory around it each time.
     */
    fun adAccountId(): String = applicationContextModule.applicationContext.getString(R.string.ad_account_id)

    fun adRequestFactory(): AdRequestFactory = AdRequestFactory(adAccountId())

    /**
     * A new ConsentUiFactory over the application context is created on every call.
     */
    fun consentUiFactory(): ConsentUiFactory = ConsentUiFactory(applicationContextModule.applicationContext)

    /** The slideshow screen's dependency, over the content repository, for the app's brand site. */
    fun slideshowDependency(): SlideshowDependency = SlideshowDependency(
        contentRepository.get() as ContentRepository,
        applicationContextModule.applicationContext.getString(R.string.brand_id),
    )

    companion object {
        // @JvmStatic exposes these factories as static methods for Java callers. Each one reads
        // the component's fields through with(component).
        @JvmStatic
        fun createSessionClient(component: AppComponent): SessionClient = with(component) {
            val context = applicationContextModule.applicationContext
            // The context must be present before it is handed to SessionClient along with five
            // providers, each cast to the type SessionClient takes.
            ProvisionChecks.checkProvided(context)
            SessionClient(
                context,
                contextProvider.get() as AppEnvironment,
                contactFormSetup.get() as BrandSetup,
                trackingHelperProvider.get() as PaywallSource,
                analyticsTracker.get() as IdentityService,
                appSettings.get() as SessionStore
            )
        }

        @JvmStatic
        fun createDatabase(component: AppComponent): SqlDriver = with(component) {
            val context = applicationContextModule.applicationContext
            ProvisionChecks.checkProvided(context)
            // Each call opens a new driver on "bliss.db" with KioskDatabaseSchema, separate from
            // the "magazine.db" driver in magazineRepository.
            AndroidSqliteDriver(
                KioskDatabaseSchema.INSTANCE,
                context,
                "bliss.db"
            )
        }

        @JvmStatic
        fun createWorkerFactory(component: AppComponent): Map<String, Any?> = with(component) {
            // Keys are fully qualified worker class names, so a lookup by a worker's class name
            // finds its factory. The values are the provider objects themselves, not the factories
            // they produce.
            FixedMap.of(
                "com.telsanex.bliss.account.pmc.worker.ApplyLocalBookmarkStateWorker",
                applyBookmarkWorkerFactory,
                "com.telsanex.bliss.account.pmc.worker.ResetLocalBookmarks",
                resetBookmarksWorkerFactory,
                "com.telsanex.bliss.account.pmc.worker.SyncBookmarkWorker",
                syncBookmarkWorkerFactory,
                "com.telsanex.reader.tracking.sync.worker.UserTrackingWorker",
                userTrackingWorkerFactory
            )
        }

        @JvmStatic
        fun createSyncManager(component: AppComponent): SyncManager = with(component) {
            // The account helper is resolved once, when the manager is built.
            SyncManager(
                accountRepository.get() as AccountHelper
            )
        }

        @JvmStatic
        fun createBookmarkSync(component: AppComponent): AccountBookmarkSynchronizer = with(component) {
            // These two providers are resolved before the handler set is built, so both are
            // resolved even when building a handler fails.
            val accountHelper = accountRepository.get() as AccountHelper
            val settings = settingsProvider.get() as SettingsStore
            // Set of sync handlers, sized for seven entries
            ArgChecks.checkNonNegative(7, "expectedSize")
            // The builder is sized for exactly the seven handlers added below: the base handler,
            // four bookmark handlers, one read-progress handler and one queue handler.
            val builder = FixedSetBuilder(7)
            // The hash table is allocated by hand at FixedSet.tableSizeFor(7) before any element
            // goes in.
            builder.hashTable = arrayOfNulls<Any>(FixedSet.tableSizeFor(7))
            // The base handler is a shared INSTANCE and is added with addElement after a presence
            // check, while the others are new objects added with add.
            val baseHandler = BaseSyncHandler.INSTANCE
            ProvisionChecks.checkProvided(baseHandler)
            builder.addElement(baseHandler)
            builder.add(
                BookmarkSyncHandler(
                    NewsBookmarkConverter(),
                    articleLoader.get() as BookmarkRepository
                )
            )
            builder.add(
                BookmarkSyncHandler(
                    HomeContentBookmarkConverter(),
                    homeContentSource.get() as BookmarkRepository
                )
            )
            builder.add(
                BookmarkSyncHandler(
                    ContentBookmarkConverter(),
                    contentInteractor.get() as BookmarkRepository
                )
            )
            // magazineSource is cast to BookmarkRepository here and to
            // ReadInProgressMagazineRepository below, so its instance must satisfy both types.
            builder.add(
                BookmarkSyncHandler(
                    bookmarkConverterProvider.get() as ContentConverter,
                    magazineSource.get() as BookmarkRepository
                )
            )
            builder.add(
                ReadProgressSyncHandler(
                    ReadProgressConverter(),
                    magazineSource.get() as ReadInProgressMagazineRepository
                )
            )
            // The queue handler combines the sync state store, the sync queue and a converter,
            // each resolved from its own provider.
            builder.add(
                QueueSyncHandler(
                    syncStateProvider.get() as SyncStateStore,
                    syncQueueProvider.get() as SyncQueue,
                    syncConverterProvider.get() as ContentConverter
                )
            )
            // The synchroniser receives the built set together with the account helper and
            // settings resolved at the start.
            AccountBookmarkSynchronizer(
                accountHelper,
                settings,
                builder.build()
            )
        }

        @JvmStatic
        fun createPushConfig(component: AppComponent): PushConfig = with(component) {
            val context = applicationContextModule.applicationContext
            ProvisionChecks.checkProvided(context)
            val brandConfig = contactFormSetup.get() as BrandSetup
            // The context is cast to Application, so a non-Application context throws
            // ClassCastException here.
            val application = context as Application
            // The push key comes from a string resource, the small icon is the ic_push drawable,
            // and the accent colour is resolved from primaryBrand and may be null.
            val pushProviderId: String = application.getString(R.string.batch_prod_key)
            val smallIcon: Int = R.drawable.ic_push
            val accentColor: Int? = ColorResolver.resolve(application, R.color.primaryBrand)
            PushConfig(
                application,
                pushProviderId,
                smallIcon,
                accentColor
            )
        }

        @JvmStatic
        fun createAnalyticsConfig(component: AppComponent): WitnessConfig = with(component) {
            val context = applicationContextModule.applicationContext
            ProvisionChecks.checkProvided(context)
            val appContext = applicationContextModule.applicationContext
            ProvisionChecks.checkProvided(appContext)
            // The analytics list ends up with exactly one lazy entry, a ContextInitializer over
            // the application context.
            val analyticsProvider: Lazy<*> = LazyFactory.create(ContextInitializer(appContext, 3))
            val analyticsProviders: Collection<*> = SingletonFixedSet(analyticsProvider)
            val consent = consentManager
            // Reuse the provider as a lazy handle when it already is one, otherwise wrap it
            val consentHandle: LazyHandle<*> = if (consent is LazyHandle<*>) {
                consent
            } else {
                // Objects.requireNonNull throws NullPointerException here if consentManager is
                // null.
                CachingProvider(Objects.requireNonNull(consent))
            }
            val application = context as Application
            val providers = ArrayList<Any?>()
            val extraProviders = ArrayList<Any?>()
            val providerArray = analyticsProviders.toTypedArray()
            providers.clear()
            ArrayUtils.addAll(providers, providerArray)
            val extraProviderArray = arrayOf<Lazy<*>>(InitializedValue(AnalyticsDelegate(context)))
            extraProviders.clear()
            // extraProviders holds exactly one entry, an InitializedValue built on the context.
            ArrayUtils.addAll(extraProviders, extraProviderArray)
            val scheme = context.getString(R.string.app_scheme)
            // The consent reader is resolved right away, so consentManager's binding is built
            // while the config is assembled, not later.
            val consentReader = (consentHandle as CachingProvider<*>).get() as ConsentReader
            val config = WitnessConfig()
            config.consentReader = consentReader
            config.application = application
            // filterIsInstance keeps only Lazy entries, so anything else copied into providers or
            // extraProviders is dropped.
            config.lazyAnalyticsProviders = providers.filterIsInstance<Lazy<*>>()
            config.lazyTrackingProviders = extraProviders.filterIsInstance<Lazy<*>>()
            // Logging and opt-out are both fixed to false here; this factory reads no setting for
            // them.
            config.isDebug = false
            config.isOptout = false
            config
        }

        @JvmStatic
        fun createBookmarkRepository(component: AppComponent): RemoteBookmarkRepository = with(component) {
            // The API is resolved from apiConfigProvider and cast to BookmarkApi once per call.
            RemoteBookmarkRepository(apiConfigProvider.get() as BookmarkApi)
        }

        // These accessors return the constructor modules or provider fields unchanged; none of
        // them calls get().
        @JvmStatic
        fun accessApplicationInput(component: AppComponent): DependencyModule = component.dependencyA

        @JvmStatic
        fun accessUserSession(component: AppComponent): Provider<*> = component.userSession

        @JvmStatic
        fun accessAccountHelper(component: AppComponent): ContextModule = component.applicationContextModule

        @JvmStatic
        fun accessReadingHistory(component: AppComponent): Provider<*> = component.readingHistory

        @JvmStatic
        fun accessAppSettings(component: AppComponent): Provider<*> = component.appSettings

        @JvmStatic
        fun accessDispatchers(component: AppComponent): Provider<*> = component.dispatchers

        @JvmStatic
        fun accessConsentConfig(component: AppComponent): NewsDatabaseSchema = component.consentProvider

        @JvmStatic
        fun accessContentSource(component: AppComponent): ServiceModule = component.serviceModule

        @JvmStatic
        fun accessRequestSettings(component: AppComponent): Provider<*> = component.remoteConfig

        @JvmStatic
        fun accessSessionSettings(component: AppComponent): LocaleModule = component.localeModule

        @JvmStatic
        fun accessSessionSource(component: AppComponent): SessionSource = component.storageModule

        @JvmStatic
        fun accessTokenStore(component: AppComponent): NetworkModule = component.networkFactory

        /** The component of the running app. */
        @JvmStatic
        lateinit var instance: AppComponent
    }

    /**
     * Each call builds a new ConfiguredHttpClient with default HttpClientOptions around the client
     * from linkOpener.
     */
    fun createHttpClient(): ConfiguredHttpClient = ConfiguredHttpClient(
        linkOpener.get() as BaseHttpClient,
        HttpClientOptions()
    )

    // Session id is built once per process as "<brandId>_<uuid>_<epochSeconds>"
    fun getSessionId(): String {
        // brandId is read through a cast of the brand setup to PremiumFeatureChecker, so a setup
        // of another type throws ClassCastException even when an id is already stored.
        val brandSetup = contactFormSetup.get() as BrandSetup
        val brandId = (brandSetup as PremiumFeatureChecker).brandId
        var sessionId = SessionIdHolder.sessionId
        // Only the first call validates and builds; later calls return the id already held in
        // SessionIdHolder without checking brandId again.
        if (sessionId == null) {
            // brandId must be 3 to 5 lowercase letters or digits: "abc1" passes, while "AB" or
            // "abcdef" throws IllegalArgumentException and stores nothing.
            if (!Regex("^[a-z0-9]{3,5}$").matches(brandId)) {
                throw IllegalArgumentException("brandId $brandId does not match this regex ^[a-z0-9]{3,5}$")
            }
            val uuid = UUID.randomUUID()
            // The seconds part is truncated: 12,345,678 ms becomes 12,345, so brandId "abc" gives
            // "abc_<uuid>_12345".
            val toSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            sessionId = brandId + "_" + uuid + "_" + toSeconds
            SessionIdHolder.sessionId = sessionId
        }
        ProvisionChecks.checkProvided(sessionId)
        return sessionId
    }

    fun createTrackingSession(): RefreshSubscriptionUseCase {
        val repository = targetingProvider.get() as TrackingRepository
        val trackingHelper = trackingHelperProvider.get() as PaywallSource
        // Every call returns a new use case. Its repository and trackingHelper are assigned after
        // construction, from targetingProvider and trackingHelperProvider.
        val useCase = RefreshSubscriptionUseCase(0, 0)
        useCase.repository = repository
        useCase.trackingHelper = trackingHelper
        return useCase
    }

    // Mediarithmics is only configured when both the key id and the secret key are non-empty
    fun createMediarithmicsConfig(): MediarithmicsSetup {
        val remoteConfig = remoteConfig.get() as RemoteConfig
        val factory = MediarithmicsConfigFactory(remoteConfig)
        val keyIdValue = factory.keyId
        val secretKeyValue = factory.secretKey
        val config: MediarithmicsConfig?
        if ((keyIdValue.value as String).length > 0 && (secretKeyValue.value as String).length > 0) {
            val keyId = keyIdValue.value as String
            val secretKey = secretKeyValue.value as String
            config = MediarithmicsConfig()
            // appId and datamartId are fixed literal strings, while keyId and secretKey come from
            // the remote config values.
            config.appId = "MEDIARITHMICS_APP_ID"
            config.keyId = keyId
            config.secretKey = secretKey
            config.datamartId = "MEDIARITHMICS_DATAMART_ID"
        } else {
            config = null
        }
        return MediarithmicsSetup(config)
    }
}
