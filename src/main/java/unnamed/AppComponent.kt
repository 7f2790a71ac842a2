package unnamed

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.milibris.prisma.hbr.R
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Provider

// Root dependency component: holds one provider per binding, each identified by its switch index
class AppComponent(
    val applicationContextModule: ContextModule,
    val configurationModule: ConfigModule,
    val storageFactory: StorageModule,
    val localeFactory: LocaleModule,
    val dispatchFactory: NewsDatabaseSchema,
    val serviceFactory: ServiceModule,
    val dependencyA: DependencyModule,
    val networkFactory: NetworkModule,
    val dependencyHolder: DependencyModule
) : SingletonEntryPoint,
    ApplicationEntryPoint,
    ComponentEntryPoint,
    InjectionEntryPoint {

    val self: AppComponent = this

    /**
     * Each index picks the binding the provider builds. Fields are declared out of index order
     * (e.g. 5, 7, 6, 9), so match fields by index, not by position.
     */
    val dispatchers: InstanceProvider<*> = ProviderFactory.create(this, 3)
    val contextProvider: InstanceProvider<*> = ProviderFactory.create(this, 5)
    val appSettings: InstanceProvider<*> = ProviderFactory.create(this, 7)
    val contactFormSetup: InstanceProvider<*> = ProviderFactory.create(this, 6)
    val consentManager: InstanceProvider<*> = ProviderFactory.create(this, 9)
    val eventBus: InstanceProvider<*> = ProviderFactory.create(this, 11)
    val requestCoordinator: InstanceProvider<*> = ProviderFactory.create(this, 10)
    val remoteConfig: InstanceProvider<*> = ProviderFactory.create(this, 12)
    val sharedPreferences: InstanceProvider<*> = ProviderFactory.create(this, 13)
    val trackingHelperProvider: InstanceProvider<*> = ProviderFactory.create(this, 8)
    val analyticsTracker: InstanceProvider<*> = ProviderFactory.create(this, 14)
    val userSession: InstanceProvider<*> = ProviderFactory.create(this, 4)
    val readingHistory: InstanceProvider<*> = ProviderFactory.create(this, 15)
    val accountRepository: InstanceProvider<*> = ProviderFactory.create(this, 2)
    val settingsProvider: InstanceProvider<*> = ProviderFactory.create(this, 16)
    val apiConfigProvider: InstanceProvider<*> = ProviderFactory.create(this, 17)
    val articleLoader: InstanceProvider<*> = ProviderFactory.create(this, 18)
    val contentService: InstanceProvider<*> = ProviderFactory.create(this, 20)
    val jsonMapper: InstanceProvider<*> = ProviderFactory.create(this, 21)
    val sectionRepository: InstanceProvider<*> = ProviderFactory.create(this, 22)
    val categoryRepository: InstanceProvider<*> = ProviderFactory.create(this, 23)
    val endpointResolver: InstanceProvider<*> = ProviderFactory.create(this, 24)
    val logger: InstanceProvider<*> = ProviderFactory.create(this, 25)
    val brandRepository: InstanceProvider<*> = ProviderFactory.create(this, 26)
    val authorRepository: InstanceProvider<*> = ProviderFactory.create(this, 27)
    val tagRepository: InstanceProvider<*> = ProviderFactory.create(this, 28)
    val issueRepository: InstanceProvider<*> = ProviderFactory.create(this, 29)
    val feedRepository: InstanceProvider<*> = ProviderFactory.create(this, 30)
    val videoRepository: InstanceProvider<*> = ProviderFactory.create(this, 31)
    val podcastRepository: InstanceProvider<*> = ProviderFactory.create(this, 32)
    val searchRepository: InstanceProvider<*> = ProviderFactory.create(this, 33)
    val contentRepository: InstanceProvider<*> = ProviderFactory.create(this, 19)
    val authInterceptor: InstanceProvider<*> = ProviderFactory.create(this, 36)
    val headerInterceptor: InstanceProvider<*> = ProviderFactory.create(this, 37)
    val apiHttpClient: InstanceProvider<*> = ProviderFactory.create(this, 35)
    val restClientBuilder: InstanceProvider<*> = ProviderFactory.create(this, 38)
    val apiService: InstanceProvider<*> = ProviderFactory.create(this, 34)
    val networkCache: InstanceProvider<*> = ProviderFactory.create(this, 39)
    val fileStorage: InstanceProvider<*> = ProviderFactory.create(this, 41)
    val offlineStorage: InstanceProvider<*> = ProviderFactory.create(this, 40)
    val favoritesRepository: InstanceProvider<*> = ProviderFactory.create(this, 43)
    val storageSettings: InstanceProvider<*> = ProviderFactory.create(this, 45)
    val offlineDownloader: InstanceProvider<*> = ProviderFactory.create(this, 44)
    val billingClientWrapper: InstanceProvider<*> = ProviderFactory.create(this, 47)
    val purchaseRepository: InstanceProvider<*> = ProviderFactory.create(this, 48)
    val purchaseManager: InstanceProvider<*> = ProviderFactory.create(this, 46)
    val connectivityManager: InstanceProvider<*> = ProviderFactory.create(this, 50)
    val networkStatusMonitor: InstanceProvider<*> = ProviderFactory.create(this, 49)
    val libraryManager: InstanceProvider<*> = ProviderFactory.create(this, 42)
    val homeContentSource: InstanceProvider<*> = ProviderFactory.create(this, 51)
    val bookmarkSync: InstanceProvider<*> = ProviderFactory.create(this, 52)
    val contentInteractor: InstanceProvider<*> = ProviderFactory.create(this, 53)
    val bookmarkConverterProvider: InstanceProvider<*> = ProviderFactory.create(this, 54)
    val magazineSource: InstanceProvider<*> = ProviderFactory.create(this, 55)
    val newsRepository: InstanceProvider<*> = ProviderFactory.create(this, 57)
    val feedDatabase: InstanceProvider<*> = ProviderFactory.create(this, 58)
    val storedTagRepository: InstanceProvider<*> = ProviderFactory.create(this, 59)
    val storedVideoRepository: InstanceProvider<*> = ProviderFactory.create(this, 60)
    val storedCategoryRepository: InstanceProvider<*> = ProviderFactory.create(this, 61)
    val syncStateProvider: InstanceProvider<*> = ProviderFactory.create(this, 56)
    val syncQueueProvider: InstanceProvider<*> = ProviderFactory.create(this, 62)
    val lazyProvider63: InstanceProvider<*> = ProviderFactory.create(this, 63)
    val syncConverterProvider: InstanceProvider<*> = ProviderFactory.create(this, 64)
    /**
     * The four worker factories are wrapped with SingleInstanceProviders instead of
     * ProviderFactory.create; the same objects are the values in createWorkerFactory.
     */
    val applyBookmarkWorkerFactory: InstanceProvider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 1)
    )
    val resetBookmarksWorkerFactory: InstanceProvider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 65)
    )
    val syncBookmarkWorkerFactory: InstanceProvider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 66)
    )
    val userTrackingWorkerFactory: InstanceProvider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 67)
    )
    val lazyProvider68: InstanceProvider<*> = ProviderFactory.create(this, 68)
    val lazyProvider69: InstanceProvider<*> = ProviderFactory.create(this, 69)
    val readerTrackingDatabase: InstanceProvider<*> = ProviderFactory.create(this, 70)
    val lazyEvent0: SwitchingProvider = SwitchingProvider(this, 0)
    val lazyProvider71: InstanceProvider<*> = ProviderFactory.create(this, 71)
    val lazyProvider72: InstanceProvider<*> = ProviderFactory.create(this, 72)
    val adPreferences: InstanceProvider<*> = ProviderFactory.create(this, 73)
    val targetingProvider: InstanceProvider<*> = ProviderFactory.create(this, 74)
    val lazyProvider75: InstanceProvider<*> = ProviderFactory.create(this, 75)
    val lazyEvent76: SwitchingProvider = SwitchingProvider(this, 76)
    val lazyProvider77: InstanceProvider<*> = ProviderFactory.create(this, 77)
    val shareHelper: InstanceProvider<*> = ProviderFactory.create(this, 78)
    val lazyProvider79: InstanceProvider<*> = ProviderFactory.create(this, 79)
    val lazyProvider80: InstanceProvider<*> = ProviderFactory.create(this, 80)
    val lazyProvider81: InstanceProvider<*> = ProviderFactory.create(this, 81)
    val lazyProvider83: InstanceProvider<*> = ProviderFactory.create(this, 83)
    val linkOpener: InstanceProvider<*> = ProviderFactory.create(this, 82)
    val widgetHelper: InstanceProvider<*> = ProviderFactory.create(this, 85)
    val lazyProvider87: InstanceProvider<*> = ProviderFactory.create(this, 87)
    val lazyProvider84: InstanceProvider<*> = ProviderFactory.create(this, 84)
    val localeHelper: InstanceProvider<*> = ProviderFactory.create(this, 86)
    val lazyProvider88: InstanceProvider<*> = ProviderFactory.create(this, 88)
    val lazyProvider89: InstanceProvider<*> = ProviderFactory.create(this, 89)
    val rendererRegistry: InstanceProvider<*> = ProviderFactory.create(this, 90)
    val infeedAdLoader: InstanceProvider<*> = ProviderFactory.create(this, 91)
    val lazyProvider92: InstanceProvider<*> = ProviderFactory.create(this, 92)
    val lazyProvider93: InstanceProvider<*> = ProviderFactory.create(this, 93)
    val lazyProvider94: InstanceProvider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 94)
    )
    val lazyProvider95: InstanceProvider<*> = ProviderFactory.create(this, 95)
    val lazyProvider96: InstanceProvider<*> = ProviderFactory.create(this, 96)
    val lazyProvider97: InstanceProvider<*> = ProviderFactory.create(this, 97)
    val lazyProvider98: InstanceProvider<*> = SingleInstanceProviders.of(
        SwitchingProvider(this, 98)
    )
    val lazyProvider99: InstanceProvider<*> = ProviderFactory.create(this, 99)
    val lazyProvider100: InstanceProvider<*> = CachingProvider.of(
        SwitchingProvider(this, 100)
    )
    val lazyProvider101: InstanceProvider<*> = CachingProvider.of(
        SwitchingProvider(this, 101)
    )
    val lazyProvider102: InstanceProvider<*> = CachingProvider.of(
        SwitchingProvider(this, 102)
    )

    /** Bindings the modules provide, outside SwitchingProvider's ids. */
    val httpClient: InstanceProvider<*> =
        CachingProvider(Provider { AppProviders.createHttpClient(applicationContextModule.applicationContext, networkFactory) })
    val adConfig: InstanceProvider<*> = CachingProvider(Provider { AdConfig() })
    val adTracker: InstanceProvider<*> = CachingProvider(Provider { AdTracker() })
    val infeedLayoutProvider: InstanceProvider<*> = CachingProvider(Provider { InfeedLayoutProvider() })
    val pushSettings: InstanceProvider<*> = CachingProvider(Provider { PushSettings() })
    val screenRouter: InstanceProvider<*> = CachingProvider(Provider { ScreenRouter() })
    val shareService: InstanceProvider<*> = CachingProvider(Provider { ShareService() })
    /** Push opt-in and attributes (Batch), refreshed while the app process is in the foreground. */
    val pushManager: InstanceProvider<*> = CachingProvider(Provider {
        val process = ProcessLifecycleOwner.get()
        BatchPushManager(process.lifecycleScope, process.lifecycle, createPushConfig(this))
    })
    /** The tracking fan-out: each event and screen goes to every tracker. */
    val analyticsManager: InstanceProvider<*> = CachingProvider(Provider {
        AnalyticsManager(
            applicationContextModule.applicationContext, createAnalyticsConfig(this), pushManager.get() as BatchPushManager,
            createMediarithmicsConfig(), consentManager.get() as ConsentReader, sharedPreferences.get() as SharedPreferences,
        )
    })

    /** Resolves the article links to the article screen. */
    val deepLinkHandler: InstanceProvider<*> = CachingProvider(Provider<DeepLinkHandler> {
        DeepLinkResolver(contactFormSetup.get() as BrandSetup, DefaultNewsSetup(applicationContextModule.applicationContext))
    })

    /** The kiosk's issues: the catalogue at KioskApiConfig's URL and the magazine database. */
    val magazineRepository: InstanceProvider<*> = CachingProvider(Provider {
        val context = applicationContextModule.applicationContext
        val database = AppDatabaseImpl(AndroidDatabaseDriver(MagazineDatabaseSchema.INSTANCE, context, "magazine.db"))
        val source = MagazineDataSource(KioskApi(httpClient.get() as HttpClient), MagazineLocalSource(database, dispatchers.get() as DispatcherProvider))
        MagazineRepositoryImpl(source, context) { (inAppHelper.get() as InAppHelper).purchasedProductIds() }
    })

    /** Records the reader's events in the reader tracking database. */
    val readerEventRecorder: InstanceProvider<*> = CachingProvider(Provider {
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
    val inAppHelper: InstanceProvider<*> = CachingProvider(Provider { InAppHelper(BillingManager(applicationContextModule.applicationContext)) })

    val cacheStore: CacheStore
        get() = CacheStore(applicationContextModule.applicationContext.cacheDir)

    init {
        instance = this
    }

    fun adAccountId(): String = applicationContextModule.applicationContext.getString(R.string.ad_account_id)

    fun adRequestFactory(): AdRequestFactory = AdRequestFactory(adAccountId())

    fun consentUiFactory(): ConsentUiFactory = ConsentUiFactory(applicationContextModule.applicationContext)

    /** The slideshow screen's dependency, over the content repository, for the app's brand site. */
    fun slideshowDependency(): SlideshowDependency = SlideshowDependency(
        contentRepository.get() as ContentRepository,
        applicationContextModule.applicationContext.getString(R.string.brand_id),
    )

    companion object {
        @JvmStatic
        fun createSessionClient(fv: AppComponent): SessionClient = with(fv) {
            val context = applicationContextModule.applicationContext
            // Fails here if the context module holds no context, before any other provider is
            // queried.
            NullChecks.checkProvided(context)
            SessionClient(
                context,
                contextProvider.get() as AppEnvironment,
                contactFormSetup.get() as BrandConfig,
                trackingHelperProvider.get() as PaywallSource,
                analyticsTracker.get() as IdentityService,
                appSettings.get() as SessionStore
            )
        }

        @JvmStatic
        fun createDatabase(fv: AppComponent): Driver = with(fv) {
            val context = applicationContextModule.applicationContext
            // The database file name is fixed, so every Driver built here names the same file.
            NullChecks.checkProvided(context)
            AndroidSqliteDriver(
                KioskDatabaseSchema.INSTANCE,
                context,
                "bliss.db"
            )
        }

        @JvmStatic
        fun createWorkerFactory(fv: AppComponent): ArrayFixedMap = with(fv) {
            // Arguments alternate key, value: four fully qualified worker class names, each paired
            // with the factory for that worker.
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
        fun createSyncManager(fv: AppComponent): SyncManager = with(fv) {
            SyncManager(
                accountRepository.get() as AccountHelper
            )
        }

        @JvmStatic
        fun createBookmarkSync(fv: AppComponent): AccountBookmarkSynchronizer = with(fv) {
            // accountHelper and settings are fetched before the handler set is built and passed to
            // BookmarkSync alongside it.
            val accountHelper = accountRepository.get() as AccountHelper
            val settings = settingsProvider.get() as SettingsStore
            // Set of sync handlers, sized for seven entries
            ArgChecks.checkNonNegative(7, "expectedSize")
            val builder = FixedSetBuilder(7)
            // The hash table length comes from FixedSet.tableSizeFor(7) rather than 7, so adding
            // more handlers means changing both the expected size and this call.
            builder.hashTable = arrayOfNulls<Any>(FixedSet.tableSizeFor(7))
            val baseHandler = BaseSyncHandler.INSTANCE
            NullChecks.checkProvided(baseHandler)
            builder.addElement(baseHandler)
            builder.add(
                BookmarkSyncHandler(
                    PrimaryBookmarkConverter(),
                    articleLoader.get() as BookmarkRepository
                )
            )
            builder.add(
                BookmarkSyncHandler(
                    SecondaryBookmarkConverter(),
                    homeContentSource.get() as BookmarkRepository
                )
            )
            builder.add(
                BookmarkSyncHandler(
                    TertiaryBookmarkConverter(),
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
            builder.add(
                QueueSyncHandler(
                    syncStateProvider.get() as SyncStateStore,
                    syncQueueProvider.get() as SyncQueue,
                    syncConverterProvider.get() as ContentConverter
                )
            )
            // The handler set is built once here; its contents are fixed for this BookmarkSync
            // instance.
            AccountBookmarkSynchronizer(
                accountHelper,
                settings,
                builder.build()
            )
        }

        @JvmStatic
        fun createPushConfig(fv: AppComponent): PushConfig = with(fv) {
            val context = applicationContextModule.applicationContext
            NullChecks.checkProvided(context)
            val brandConfig = contactFormSetup.get() as BrandConfig
            // Throws ClassCastException if the module's context is not the Application object.
            val application = context as Application
            val pushProviderId: String = application.getString(R.string.batch_prod_key)
            val smallIcon: Int = R.drawable.ic_push
            // The accent color is nullable and is passed to PushConfig as is.
            val accentColor: Int? = ColorResolver.resolve(application, R.color.primaryBrand)
            PushConfig(
                application,
                pushProviderId,
                smallIcon,
                accentColor
            )
        }

        @JvmStatic
        fun createAnalyticsConfig(fv: AppComponent): WitnessConfig = with(fv) {
            val context = applicationContextModule.applicationContext
            NullChecks.checkProvided(context)
            val appContext = applicationContextModule.applicationContext
            NullChecks.checkProvided(appContext)
            val analyticsProvider: LazyValue<*> = LazyFactory.create(ContextInitializer(appContext, 3))
            val analyticsProviders: FixedCollection<*> = SingletonFixedSet(analyticsProvider)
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
            // providers ends up holding only the single lazy analytics provider from the singleton
            // set.
            ArrayUtils.addAll(providers, providerArray)
            val extraProviderArray = arrayOf<LazyValue<*>>(TrackingAction(AnalyticsDelegate(context)))
            extraProviders.clear()
            // extraProviders holds exactly one entry, a TrackingAction built on the context.
            ArrayUtils.addAll(extraProviders, extraProviderArray)
            val scheme = context.getString(R.string.app_scheme)
            val consentReader = (consentHandle as CachingProvider<*>).get() as ConsentReader
            val config = WitnessConfig()
            config.consentReader = consentReader
            config.application = application
            config.lazyAnalyticsProviders = providers.filterIsInstance<LazyValue<*>>()
            config.lazyTrackingProviders = extraProviders.filterIsInstance<LazyValue<*>>()
            // Logging and opt-out are both fixed to false here; this factory reads no setting for
            // them.
            config.isDebug = false
            config.isOptout = false
            config
        }

        @JvmStatic
        fun createBookmarkRepository(fv: AppComponent): RemoteBookmarkRepository = with(fv) {
            RemoteBookmarkRepository(apiConfigProvider.get() as BookmarkApi)
        }

        @JvmStatic
        fun accessApplicationInput(fv: AppComponent): DependencyModule = fv.dependencyA

        @JvmStatic
        fun accessUserSession(fv: AppComponent): InstanceProvider<*> = fv.userSession

        @JvmStatic
        fun accessAccountHelper(fv: AppComponent): ContextModule = fv.applicationContextModule

        @JvmStatic
        fun accessReadingHistory(fv: AppComponent): InstanceProvider<*> = fv.readingHistory

        @JvmStatic
        fun accessAppSettings(fv: AppComponent): InstanceProvider<*> = fv.appSettings

        @JvmStatic
        fun accessDispatchers(fv: AppComponent): InstanceProvider<*> = fv.dispatchers

        @JvmStatic
        fun accessConsentConfig(fv: AppComponent): NewsDatabaseSchema = fv.dispatchFactory

        @JvmStatic
        fun accessContentSource(fv: AppComponent): ServiceModule = fv.serviceFactory

        @JvmStatic
        fun accessRequestSettings(fv: AppComponent): InstanceProvider<*> = fv.remoteConfig

        @JvmStatic
        fun accessSessionSettings(fv: AppComponent): LocaleModule = fv.localeFactory

        @JvmStatic
        fun accessSessionSource(fv: AppComponent): SessionSource = fv.storageFactory

        @JvmStatic
        fun accessTokenStore(fv: AppComponent): NetworkModule = fv.networkFactory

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
        val brandSetup = contactFormSetup.get() as BrandConfig
        val brandId = (brandSetup as PremiumFeatureChecker).brandId
        // The id lives in SessionIdHolder, not in this component, so every caller in the process
        // gets the same value until the holder is reset.
        var sessionId = SessionIdHolder.sessionId
        if (sessionId == null) {
            // The brand id is checked only when a new session id is built: it must be 3 to 5
            // lowercase ASCII letters or digits, else IllegalArgumentException is thrown. Once an
            // id is cached, later calls skip the check.
            if (!Regex("^[a-z0-9]{3,5}$").matches(brandId)) {
                throw IllegalArgumentException("brandId $brandId does not match this regex ^[a-z0-9]{3,5}$")
            }
            val uuid = UUID.randomUUID()
            // Milliseconds are truncated to whole seconds, e.g. 1234567 ms gives 1234, so the id
            // ends in "_1234".
            val toSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            sessionId = brandId + "_" + uuid + "_" + toSeconds
            SessionIdHolder.sessionId = sessionId
        }
        NullChecks.checkProvided(sessionId)
        return sessionId
    }

    fun createTrackingSession(): RefreshSubscriptionUseCase {
        val repository = targetingProvider.get() as TrackingRepository
        val trackingHelper = trackingHelperProvider.get() as PaywallSource
        // Built with zeros, then both repository and trackingHelper are assigned before return; a
        // use case with either unset is never handed out from here.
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
            // App id and datamart id are literal strings; only the key id and secret key come from
            // remote config.
            config.appId = "MEDIARITHMICS_APP_ID"
            config.keyId = keyId
            config.secretKey = secretKey
            config.datamartId = "MEDIARITHMICS_DATAMART_ID"
        } else {
            config = null
        }
        // A setup is always returned; when the keys are missing it carries a null config instead
        // of failing.
        return MediarithmicsSetup(config)
    }
}
