/*
 * Turns an integer binding id into a newly built object. get() splits the id by hundreds: ids 0 to
 * 99 and 100 to 102 each have a construction case, and any other id throws AssertionError. Each
 * case pulls its inputs from the provider fields, accessors and module properties of the shared
 * AppComponent, casts them with as, and passes them to a constructor or factory, so building one
 * object can call get() on many other providers. Some cases return SwitchingFactory,
 * LazyProviderFactory or ComponentFactory wrapping this provider. Id 100 also writes static
 * configuration into ContactSdk and SharedObjects before it returns.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.telsanex.contact.data.network.RestInterface

import java.util.HashMap
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the dependency matching [id] from the bindings held by [component].
 */
class SwitchingProvider(
    @JvmField val component: AppComponent,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Creates a new object on every call, and nothing in this method caches. Any sharing of
     * instances must come from how the component wraps this provider. Dependencies are fetched in
     * source order, so an exception from an earlier get() stops the case before later dependencies
     * are built.
     */
    override fun get(): Any {
        val id = this.id
        // Integer division picks the block: id 57 gives group 0, id 101 gives group 1, and id 250
        // gives group 2. Kotlin truncates toward zero, so -5 also gives group 0 and ends in the
        // second block's else. An id of -150 gives -1 and is rejected below.
        val group = id / 100
        val component = this.component
        // Group 0 skips this branch and falls through to the second when after it.
        if (group != 0) {
            if (group != 1) {
                // Rejects every group other than 0 and 1 before any dependency is touched, so no
                // provider is invoked for an out-of-range id.
                throw AssertionError(id)
            }
            // Only 100, 101 and 102 have cases here. Ids 103 to 199 pass the group check but still
            // reach the else and throw AssertionError.
            return when (id) {
                // Configures the contact SDK as a side effect. It copies values into a builder and
                // publishes them to static ContactSdk fields. It then builds a Retrofit client
                // from those fields, stores its RestInterface in SharedObjects, and returns a
                // fresh ContactInitializer.
                100 -> {
                    // Both dependencies are resolved before the builder exists, so a failure in
                    // either provider leaves ContactSdk untouched.
                    val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                    val okHttpClient = component.httpClient.get() as OkHttpClient
                    val builder = ContactConfigBuilder(9)
                    // The cast requires the bound ContactFormSetup to be an AppContactFormSetup,
                    // the type id 6 builds. Any other implementation makes this line throw
                    // ClassCastException.
                    val appId = (contactFormSetup as AppContactFormSetup).appId
                    builder.appId = appId
                    builder.okHttpClient = okHttpClient
                    // The endpoint comes from the contact.api.url JVM system property when it is
                    // set, otherwise from the built-in fallback address, so it is never null at
                    // this point.
                    builder.url = System.getProperty("contact.api.url") ?: "https://contact.example"
                    // The !! turns a null appId into a NullPointerException, which stops the case
                    // before any other ContactSdk field is written.
                    ContactSdk.appId = (builder.appId as AppId?)!!
                    // A null client raises UninitializedPropertyAccessException with a
                    // lateinit-style message rather than leaving the static field null.
                    ContactSdk.okHttpClient = builder.okHttpClient as OkHttpClient?
                        ?: throw UninitializedPropertyAccessException("lateinit property okhttp has not been initialized")
                    // The optional values are copied as they are and may stay null. This case
                    // never assigns them on the builder, so they hold whatever the builder starts
                    // with.
                    ContactSdk.optionalSetting = builder.optionalSetting as String?
                    ContactSdk.endpoint = builder.url as String?
                        ?: throw UninitializedPropertyAccessException("lateinit property url has not been initialized")
                    ContactSdk.optionalParameter = builder.optionalParameter as String?
                    ContactSdk.extraParameters = builder.extraParameters as HashMap<String, String>?
                    val contactRepository = SharedObjects.CONTACT_REPOSITORY
                    val restClientBuilder = Retrofit.Builder()
                    // Reads the endpoint back from the static field just written, not from the
                    // local builder, so the Retrofit base URL always matches ContactSdk.endpoint.
                    val endpoint = ContactSdk.endpoint
                        ?: throw UninitializedPropertyAccessException("lateinit property endpoint has not been initialized")
                    // Retrofit's baseUrl throws IllegalArgumentException on a malformed URL, or on
                    // one whose path does not end in a slash. That would abort this case after the
                    // ContactSdk fields are already set.
                    restClientBuilder.baseUrl(endpoint)
                    // Same read-back pattern as the endpoint: the Retrofit client uses the
                    // OkHttpClient stored in ContactSdk.
                    val client = ContactSdk.okHttpClient
                        ?: throw UninitializedPropertyAccessException("lateinit property okhttp has not been initialized")
                    restClientBuilder.client(client)
                    // This client converts JSON with Gson, unlike the Moshi mapper that the cases
                    // at ids 20 and 38 receive.
                    val gson = Gson()
                    val converterFactory = GsonConverterFactory.create(gson)
                    restClientBuilder.addConverterFactory(converterFactory)
                    val restClient = restClientBuilder.build()
                    // Publishes the generated RestInterface in a static field. It is written
                    // before ContactSdk.repository, so the interface is already in place when the
                    // repository field is set.
                    SharedObjects.restInterface = restClient.create(RestInterface::class.java) as RestInterface
                    ContactSdk.repository = contactRepository
                    // ContactInitializer takes no arguments, so all configuration from this case
                    // lives in the static fields above, not in the returned object.
                    ContactInitializer()
                }
                // Builds the contact form launcher from the application context and four component
                // bindings, including the contactFormSetup binding that id 100 also reads.
                101 -> {
                    val context: Context = component.applicationContextModule.applicationContext
                    // Every case that uses the application context passes it through checkProvided
                    // first. The context comes from the module property, not from a provider.
                    ProvisionChecks.checkProvided(context)
                    val dispatchers = component.dispatchers.get() as DispatcherProvider
                    val logger = component.logger.get() as AppLogger
                    val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                    val apiConfigProvider = component.apiConfigProvider.get() as ApiConfigProvider
                    ContactFormLauncher(context, dispatchers, logger, contactFormSetup, apiConfigProvider)
                }
                // Builds a navigator from the linkOpener and screenRouter bindings. Id 62 uses the
                // same two bindings for NewsletterNavigator but passes screenConfig instead.
                102 -> {
                    val linkOpener = component.linkOpener.get() as LinkOpener
                    val screenRouter = component.screenRouter.get() as ScreenRouter
                    // The navigation config is a plain module property, not a Provider, so it is
                    // read directly and checked rather than resolved with get().
                    val navigationConfig = component.configurationModule.contactNavigationConfig
                    ProvisionChecks.checkProvided(navigationConfig)
                    ContactNavigator(linkOpener, screenRouter, navigationConfig)
                }
                else -> throw AssertionError(id)
            }
        }
        // Read once for the whole first block, although only id 58 uses it, as the codec shared by
        // its three generic table adapters.
        val columnCodec = JsonColumnCodec.INSTANCE
        return when (id) {
            // Id 0 derives the application state from the component's application input through
            // ApplicationModule.
            0 -> ApplicationModule.provideApplicationState(AppComponent.accessApplicationInput(component))
            // Returns a factory that wraps this provider with its own index 0 instead of a built
            // object, so the actual creation is deferred until that factory is used.
            1 -> SwitchingFactory(this, 0)
            2 -> {
                // Here and in a few other cases, dependencies come through AppComponent static
                // accessors instead of its provider fields. Both kinds read from the same
                // component instance.
                val dispatchers = AppComponent.accessDispatchers(component).get() as DispatcherProvider
                val userSession = AppComponent.accessUserSession(component).get() as UserSession
                val readingHistory = AppComponent.accessReadingHistory(component).get() as ReadingHistory
                ReadingHistoryManager(dispatchers, userSession, readingHistory)
            }
            3 -> ApplicationModule.provideDispatchers()
            // Id 4 combines a session source and session settings taken through accessors, without
            // calling get() on them.
            4 -> ApplicationModule.provideUserSession(
                AppComponent.accessSessionSource(component),
                AppComponent.accessSessionSettings(component)
            )
            5 -> {
                // Unlike the other context cases, this context is obtained from the account helper
                // through AppProviders, and no checkProvided call is made on it.
                val context = AppProviders.getApplicationContext(AppComponent.accessAccountHelper(component))
                AppContextWrapper(context)
            }
            6 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val appSettings = AppComponent.accessAppSettings(component).get() as AppSettingsUtil
                AppContactFormSetup(context, appSettings)
            }
            7 -> AppSettingsUtil()
            // The consent controller mixes provider lookups with two direct values:
            // accessConsentConfig and consentUiFactory() are used without a get().
            8 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val consentConfig = AppComponent.accessConsentConfig(component)
                val requestCoordinator = component.requestCoordinator.get() as RequestCoordinator
                val consentUiFactory = component.consentUiFactory()
                val consentManager = component.consentManager.get() as ConsentManager
                // The sharedPreferences binding is also read by StorageSettings in id 45 and
                // AdPreferences in id 73.
                val preferences = component.sharedPreferences.get() as SharedPreferences
                ConsentController(context, consentConfig, requestCoordinator, consentUiFactory, consentManager, preferences)
            }
            9 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // The consent manager needs only the context. Ids 8 and 71 both read a
                // ConsentManager from the consentManager binding.
                ApplicationModule.provideConsentManager(context)
            }
            // The request coordinator pairs the dispatchers and eventBus bindings with request
            // settings fetched through an accessor.
            10 -> {
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val eventBus = component.eventBus.get() as AppEventBus
                val requestSettings = AppComponent.accessRequestSettings(component)
                RequestCoordinator(dispatchers, eventBus, requestSettings)
            }
            11 -> ApplicationModule.provideEventBus()
            12 -> AppProviders.getRemoteConfig()
            13 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // Default SharedPreferences are obtained from the context through AppProviders.
                AppProviders.getDefaultPreferences(context)
            }
            14 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // The analytics tracker reads appSettings through the component's provider field,
                // while id 6 uses the accessAppSettings accessor.
                ApplicationModule.provideAnalyticsTracker(context, component.appSettings.get() as AppSettingsUtil)
            }
            15 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // ReadingHistory is built from the context alone. Ids 55, 88 and 92 receive a
                // ReadingHistory through the readingHistory binding.
                ReadingHistory(context)
            }
            16 -> {
                // A fresh TimeProvider is created inline on each call rather than taken from the
                // component. Id 79 does the same.
                val timeProvider = TimeProvider()
                val accountRepository = component.accountRepository.get() as AccountRepository
                val apiConfigProvider = component.apiConfigProvider.get() as ApiConfigProvider
                AccountController(timeProvider, accountRepository, apiConfigProvider)
            }
            17 -> {
                // API settings are a module property that is checked for presence and then wrapped
                // in the default config provider. Several network cases read that provider through
                // apiConfigProvider.
                val apiSettings = component.configurationModule.apiSettings
                ProvisionChecks.checkProvided(apiSettings)
                DefaultApiConfigProvider(apiSettings)
            }
            18 -> {
                // The article loader pulls in libraryManager. Id 42, which builds LibraryManager,
                // needs contentRepository, apiService and more, so one build here can construct a
                // deep chain of objects.
                val contentRepository = component.contentRepository.get() as ContentRepository
                val apiService = component.apiService.get() as ApiService
                val networkCache = component.networkCache.get() as NetworkCache
                val offlineStorage = component.offlineStorage.get() as OfflineStorage
                val logger = component.logger.get() as AppLogger
                val libraryManager = component.libraryManager.get() as LibraryManager
                ArticleLoader(contentRepository, apiService, networkCache, offlineStorage, logger, libraryManager)
            }
            // The content repository: the content API's (ContentRepository) with the news cache
            // (CachingContentRepository), one object for both kinds of callers.
            19 -> {
                // The repository gets the base httpClient and a fresh ApiContentConfig, plus the
                // four feed stores that id 56 also uses.
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                CachingContentRepository(
                    context, component.httpClient.get() as OkHttpClient, ApiContentConfig(),
                    component.newsRepository.get() as NewsRepository,
                    component.storedCategoryRepository.get() as StoredCategoryRepository,
                    component.storedVideoRepository.get() as StoredVideoRepository,
                    component.storedTagRepository.get() as StoredTagRepository,
                    component.dispatchers.get() as DispatcherProvider,
                )
            }
            // The content service joins a content source from an accessor with the jsonMapper
            // Moshi instance. Ids 38, 70 and 76 read the same mapper binding.
            20 -> ApplicationModule.provideContentService(
                AppComponent.accessContentSource(component),
                component.jsonMapper.get() as Moshi
            )
            // Moshi creation is delegated to AppProviders.
            21 -> AppProviders.createMoshi()
            // Most cases from 22 to 33 follow one pattern: they resolve contentService and logger,
            // plus at most one other repository or resolver, and pass them to a repository
            // constructor.
            22 -> {
                val contentService = component.contentService.get() as ContentService
                val categoryRepository = component.categoryRepository.get() as CategoryRepository
                val logger = component.logger.get() as AppLogger
                SectionRepository(contentService, categoryRepository, logger)
            }
            23 -> {
                val contentService = component.contentService.get() as ContentService
                val endpointResolver = component.endpointResolver.get() as EndpointResolver
                val logger = component.logger.get() as AppLogger
                CategoryRepository(contentService, endpointResolver, logger)
            }
            24 -> {
                val apiConfigProvider = component.apiConfigProvider.get() as ApiConfigProvider
                // The endpoint resolver depends only on the API config provider.
                EndpointResolver(apiConfigProvider)
            }
            // AppLogger has no dependencies. Many cases read a logger through the logger binding.
            25 -> AppLogger()
            26 -> {
                val contentService = component.contentService.get() as ContentService
                val logger = component.logger.get() as AppLogger
                BrandRepository(contentService, logger)
            }
            27 -> {
                val contentService = component.contentService.get() as ContentService
                val logger = component.logger.get() as AppLogger
                AuthorRepository(contentService, logger)
            }
            28 -> {
                val contentService = component.contentService.get() as ContentService
                val logger = component.logger.get() as AppLogger
                TagRepository(contentService, logger)
            }
            29 -> {
                val contentService = component.contentService.get() as ContentService
                // IssueRepository takes the brandRepository binding in addition to the common
                // contentService and logger pair.
                val brandRepository = component.brandRepository.get() as BrandRepository
                val logger = component.logger.get() as AppLogger
                IssueRepository(contentService, brandRepository, logger)
            }
            30 -> {
                val contentService = component.contentService.get() as ContentService
                // FeedRepository, like SectionRepository in id 22, takes the categoryRepository
                // binding in addition to the common pair.
                val categoryRepository = component.categoryRepository.get() as CategoryRepository
                val logger = component.logger.get() as AppLogger
                FeedRepository(contentService, categoryRepository, logger)
            }
            31 -> {
                val contentService = component.contentService.get() as ContentService
                val logger = component.logger.get() as AppLogger
                VideoRepository(contentService, logger)
            }
            32 -> {
                val contentService = component.contentService.get() as ContentService
                val logger = component.logger.get() as AppLogger
                PodcastRepository(contentService, logger)
            }
            33 -> {
                val contentService = component.contentService.get() as ContentService
                val logger = component.logger.get() as AppLogger
                SearchRepository(contentService, logger)
            }
            // Ids 34 to 38 cover the API stack. They build an ApiService from apiHttpClient and
            // restClientBuilder, an HTTP client combining the base httpClient with the header and
            // auth interceptors, the two interceptors themselves, and a Retrofit builder from the
            // API config and Moshi.
            34 -> AppProviders.createApiService(
                component.apiHttpClient.get() as OkHttpClient,
                component.restClientBuilder.get() as Retrofit.Builder
            )
            35 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // This client is derived from the shared base httpClient, not built from scratch.
                // The same base client also feeds ids 19, 44, 63 and 100.
                AppProviders.buildHttpClient(
                    context,
                    component.httpClient.get() as OkHttpClient,
                    component.headerInterceptor.get() as HeaderInterceptor,
                    component.authInterceptor.get() as AuthInterceptor
                )
            }
            36 -> {
                val apiConfigProvider = component.apiConfigProvider.get() as ApiConfigProvider
                // The token store comes through an accessor, so it is read directly rather than
                // via get().
                val tokenStore = AppComponent.accessTokenStore(component)
                AuthInterceptor(apiConfigProvider, tokenStore)
            }
            37 -> {
                val apiConfigProvider = component.apiConfigProvider.get() as ApiConfigProvider
                // HeaderFactory is created inline, so each HeaderInterceptor built here gets its
                // own.
                val headerFactory = HeaderFactory()
                HeaderInterceptor(apiConfigProvider, headerFactory)
            }
            // Retrofit is configured here from the API config provider and the Moshi mapper. Id
            // 100 builds its own, separate Retrofit with Gson.
            38 -> AppProviders.createRetrofit(
                component.apiConfigProvider.get() as ApiConfigProvider,
                component.jsonMapper.get() as Moshi
            )
            39 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // The network cache is built from the context by ApplicationModule.
                ApplicationModule.provideNetworkCache(context)
            }
            40 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // OfflineStorage gets the fileStorage binding. Id 41 creates a FileStorage from
                // the context alone.
                val fileStorage = component.fileStorage.get() as FileStorage
                OfflineStorage(context, fileStorage)
            }
            41 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                FileStorage(context)
            }
            // LibraryManager has the widest dependency list in this provider. Its fourteen
            // arguments are resolved one by one in the order shown, so an exception from any
            // provider aborts the whole case.
            42 -> {
                val eventBus = component.eventBus.get() as AppEventBus
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                // The context is read between provider lookups here, so the event bus and
                // dispatchers are already resolved before checkProvided runs.
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val offlineStorage = component.offlineStorage.get() as OfflineStorage
                val endpointResolver = component.endpointResolver.get() as EndpointResolver
                val contentRepository = component.contentRepository.get() as ContentRepository
                val apiService = component.apiService.get() as ApiService
                // contentRepository is read here and is also read by the cases that construct
                // FavoritesRepository and OfflineDownloader.
                val favoritesRepository = component.favoritesRepository.get() as FavoritesRepository
                val offlineDownloader = component.offlineDownloader.get() as OfflineDownloader
                val accountRepository = component.accountRepository.get() as AccountRepository
                val logger = component.logger.get() as AppLogger
                val purchaseManager = component.purchaseManager.get() as PurchaseManager
                val purchaseRepository = component.purchaseRepository.get() as PurchaseRepository
                val networkStatusMonitor = component.networkStatusMonitor.get() as NetworkStatusMonitor
                LibraryManager(
                    eventBus,
                    dispatchers,
                    context,
                    offlineStorage,
                    endpointResolver,
                    contentRepository,
                    apiService,
                    favoritesRepository,
                    offlineDownloader,
                    accountRepository,
                    logger,
                    purchaseManager,
                    purchaseRepository,
                    networkStatusMonitor
                )
            }
            43 -> {
                val contentRepository = component.contentRepository.get() as ContentRepository
                val logger = component.logger.get() as AppLogger
                // Favorites wrap only the content repository and the logger.
                FavoritesRepository(contentRepository, logger)
            }
            44 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val fileStorage = component.fileStorage.get() as FileStorage
                val offlineStorage = component.offlineStorage.get() as OfflineStorage
                val storageSettings = component.storageSettings.get() as StorageSettings
                val contentRepository = component.contentRepository.get() as ContentRepository
                val httpClient = component.httpClient.get() as OkHttpClient
                val logger = component.logger.get() as AppLogger
                // The downloader receives both storage objects, the storage settings and the base
                // httpClient, rather than the API client assembled in id 35.
                OfflineDownloader(context, fileStorage, offlineStorage, storageSettings, contentRepository, httpClient, logger)
            }
            45 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val preferences = component.sharedPreferences.get() as SharedPreferences
                // StorageSettings reads the sharedPreferences binding as well as the context.
                StorageSettings(context, preferences)
            }
            46 -> {
                val apiService = component.apiService.get() as ApiService
                val billingClientWrapper = component.billingClientWrapper.get() as BillingClientWrapper
                val purchaseRepository = component.purchaseRepository.get() as PurchaseRepository
                val accountRepository = component.accountRepository.get() as AccountRepository
                // PurchaseManager takes purchaseRepository and billingClientWrapper. Id 75 later
                // takes both again, alongside a PurchaseManager.
                PurchaseManager(apiService, billingClientWrapper, purchaseRepository, accountRepository)
            }
            47 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val eventBus = component.eventBus.get() as AppEventBus
                // The billing wrapper is built from the context, the dispatchers and the event
                // bus.
                BillingClientWrapper(context, dispatchers, eventBus)
            }
            48 -> {
                val contentService = component.contentService.get() as ContentService
                val logger = component.logger.get() as AppLogger
                val contentRepository = component.contentRepository.get() as ContentRepository
                val storageSettings = component.storageSettings.get() as StorageSettings
                // PurchaseRepository takes storageSettings, the same binding that
                // OfflineDownloader receives in id 44.
                PurchaseRepository(contentService, logger, contentRepository, storageSettings)
            }
            49 -> {
                // Id 50 obtains a ConnectivityManager from the context via AppProviders. Here it
                // is read from the connectivityManager binding.
                val manager = component.connectivityManager.get() as ConnectivityManager
                val eventBus = component.eventBus.get() as AppEventBus
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                NetworkStatusMonitor(manager, eventBus, dispatchers)
            }
            50 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                AppProviders.getConnectivityManager(context)
            }
            51 -> {
                val contentRepository = component.contentRepository.get() as ContentRepository
                val bookmarkSync = component.bookmarkSync.get() as BookmarkSync
                val logger = component.logger.get() as AppLogger
                val favoritesRepository = component.favoritesRepository.get() as FavoritesRepository
                val apiService = component.apiService.get() as ApiService
                val networkCache = component.networkCache.get() as NetworkCache
                val analyticsTracker = component.analyticsTracker.get() as AnalyticsTracker
                HomeContentInteractor(contentRepository, bookmarkSync, logger, favoritesRepository, apiService, networkCache, analyticsTracker)
            }
            52 -> {
                val apiService = component.apiService.get() as ApiService
                val favoritesRepository = component.favoritesRepository.get() as FavoritesRepository
                val networkStatusMonitor = component.networkStatusMonitor.get() as NetworkStatusMonitor
                // BookmarkSync depends on networkStatusMonitor as well as the API service and
                // favorites. Ids 51, 53 and 75 read a BookmarkSync through the bookmarkSync
                // binding.
                BookmarkSync(apiService, favoritesRepository, networkStatusMonitor)
            }
            53 -> {
                val contentRepository = component.contentRepository.get() as ContentRepository
                val bookmarkSync = component.bookmarkSync.get() as BookmarkSync
                val logger = component.logger.get() as AppLogger
                val analyticsTracker = component.analyticsTracker.get() as AnalyticsTracker
                ContentInteractor(contentRepository, bookmarkSync, logger, analyticsTracker)
            }
            // ColorProvider takes no arguments.
            54 -> ColorProvider()
            55 -> {
                val contentRepository = component.contentRepository.get() as ContentRepository
                val apiService = component.apiService.get() as ApiService
                val logger = component.logger.get() as AppLogger
                val readingHistory = component.readingHistory.get() as ReadingHistory
                val libraryManager = component.libraryManager.get() as LibraryManager
                val networkCache = component.networkCache.get() as NetworkCache
                MagazineInteractor(contentRepository, apiService, logger, readingHistory, libraryManager, networkCache)
            }
            56 -> {
                val newsRepository = component.newsRepository.get() as NewsRepository
                val storedCategoryRepository = component.storedCategoryRepository.get() as StoredCategoryRepository
                val storedVideoRepository = component.storedVideoRepository.get() as StoredVideoRepository
                val storedTagRepository = component.storedTagRepository.get() as StoredTagRepository
                val logger = component.logger.get() as AppLogger
                // FeedInteractor reads the news repository and the three stored repositories that
                // ids 59 to 61 build on feedDatabase.
                FeedInteractor(newsRepository, storedCategoryRepository, storedVideoRepository, storedTagRepository, logger)
            }
            57 -> {
                val feedDatabase = component.feedDatabase.get() as FeedDatabase
                val storedTagRepository = component.storedTagRepository.get() as StoredTagRepository
                val storedVideoRepository = component.storedVideoRepository.get() as StoredVideoRepository
                val logger = component.logger.get() as AppLogger
                val apiService = component.apiService.get() as ApiService
                // NewsRepository takes the feed database directly, and also two stored
                // repositories that are themselves built on a FeedDatabase.
                NewsRepository(feedDatabase, storedTagRepository, storedVideoRepository, logger, apiService)
            }
            58 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val schema = NewsDatabaseSchema.SCHEMA
                // Each get() for id 58 opens a new AndroidSqliteDriver on the file feed.db.
                // SQLDelight creates the tables from the schema when the file is first created.
                // Whether one database object is reused depends on how the caller holds the
                // result.
                val driver = AndroidSqliteDriver(schema, context, "feed.db")
                // Passes every CategoryKind constant to the adapter used for the category table.
                val categoryKinds = CategoryKind.values()
                val kindAdapter = ValueAdapter(categoryKinds)
                val categoryAdapter = CategoryTableAdapter(kindAdapter)
                // Two separate adapter instances are built with the same argument for the news
                // table, rather than one shared instance.
                val firstValueAdapter = ValueAdapter(1)
                val secondValueAdapter = ValueAdapter(1)
                val dateAdapter = DateAdapter()
                val instantAdapter = InstantAdapter.INSTANCE
                val newsFieldAdapter = SharedObjects.NEWS_FIELD_ADAPTER
                val newsAdapter = NewsTableAdapter(firstValueAdapter, secondValueAdapter, dateAdapter, instantAdapter, newsFieldAdapter, 1)
                // The three generic adapters share the single codec read before the when, and each
                // has its own numeric argument.
                val newsToTagAdapter = GenericTableAdapter(columnCodec, 6)
                val sectionAdapter = SectionTableAdapter()
                val videoAdapter = GenericTableAdapter(columnCodec, 8)
                val relatedNewsLinkAdapter = GenericTableAdapter(columnCodec, 7)
                // Argument order matters here. relatedNewsLinkAdapter is passed before
                // sectionAdapter and videoAdapter, which differs from the order the locals are
                // created in.
                FeedDatabaseImpl(driver, categoryAdapter, newsAdapter, newsToTagAdapter, relatedNewsLinkAdapter, sectionAdapter, videoAdapter)
            }
            59 -> {
                val feedDatabase = component.feedDatabase.get() as FeedDatabase
                val logger = component.logger.get() as AppLogger
                // The three stored repositories in ids 59 to 61 each pair feedDatabase with the
                // logger.
                StoredTagRepository(feedDatabase, logger)
            }
            60 -> {
                val feedDatabase = component.feedDatabase.get() as FeedDatabase
                val logger = component.logger.get() as AppLogger
                StoredVideoRepository(feedDatabase, logger)
            }
            61 -> {
                val feedDatabase = component.feedDatabase.get() as FeedDatabase
                val logger = component.logger.get() as AppLogger
                StoredCategoryRepository(feedDatabase, logger)
            }
            62 -> {
                val linkOpener = component.linkOpener.get() as LinkOpener
                val screenRouter = component.screenRouter.get() as ScreenRouter
                // Reads screenConfig directly from the configuration module. Id 83 reads the same
                // property.
                val screenConfig = component.configurationModule.screenConfig
                ProvisionChecks.checkProvided(screenConfig)
                NewsletterNavigator(linkOpener, screenRouter, screenConfig)
            }
            63 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val httpClient = component.httpClient.get() as OkHttpClient
                // sharedObjects is a module property. Like the other module values, it is checked
                // before the image loader factory receives it.
                val sharedObjects = component.configurationModule.sharedObjects
                ProvisionChecks.checkProvided(sharedObjects)
                ImageLoaderFactory(context, httpClient, sharedObjects)
            }
            // NotificationChannels needs no dependencies.
            64 -> NotificationChannels()
            // Three more factories wrap this provider with indexes 1 to 3, each deferring creation
            // in the same way as the factory at id 1.
            65 -> SwitchingFactory(this, 1)
            66 -> SwitchingFactory(this, 2)
            67 -> SwitchingFactory(this, 3)
            68 -> {
                val apiService = component.apiService.get() as ApiService
                // The tracking API wraps only apiService.
                ReaderTrackingApi(apiService)
            }
            69 -> {
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val logger = component.logger.get() as AppLogger
                val readerTrackingDatabase = component.readerTrackingDatabase.get() as ReaderTrackingDatabase
                // The sender gets a ReaderTrackingDatabase from its binding. Id 70 constructs a
                // ReaderTrackingDatabaseImpl.
                ReaderTrackingSender(dispatchers, logger, readerTrackingDatabase)
            }
            70 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val jsonMapper = component.jsonMapper.get() as Moshi
                val schema = ReaderTrackingSchema.INSTANCE
                // A second SQLite file, ReaderTracking.db, holds the tracker tables apart from
                // feed.db. As with id 58, each call opens a new driver.
                val driver = AndroidSqliteDriver(schema, context, "ReaderTracking.db")
                // Tracker event values are converted through a Moshi-backed adapter, built from
                // the same jsonMapper binding that ids 20 and 38 read.
                val valueAdapter = JsonValueAdapter(jsonMapper, 2)
                val trackerEventsAdapter = TrackerEventsAdapter(valueAdapter, 1)
                ReaderTrackingDatabaseImpl(driver, trackerEventsAdapter)
            }
            71 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val logger = component.logger.get() as AppLogger
                val consentManager = component.consentManager.get() as ConsentManager
                val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                val adConfig = component.adConfig.get() as AdConfig
                val adPreferences = component.adPreferences.get() as AdPreferences
                val targetingProvider = component.targetingProvider.get() as TargetingProvider
                // Targeting is wrapped in a new adapter, and a new listener set is created inline,
                // so each AdManager built here gets its own.
                val targetingAdapter = TargetingAdapter(targetingProvider, 1)
                val adListeners = AdListenerSet()
                // The ad account id comes from a component method call, not a provider.
                val adAccountId = component.adAccountId()
                // AdManager receives an empty AdNetwork array from this case.
                val adNetworks = arrayOf<AdNetwork>()
                val appSettings = component.appSettings.get() as AppSettingsUtil
                AdManager(
                    context,
                    dispatchers,
                    logger,
                    consentManager,
                    contactFormSetup,
                    adConfig,
                    adPreferences,
                    targetingAdapter,
                    adListeners,
                    adAccountId,
                    adNetworks,
                    appSettings
                )
            }
            72 -> {
                val remoteConfig = component.remoteConfig.get() as RemoteConfig
                // RemoteConfigFetcher and ConfigObserver in id 96 both wrap the remoteConfig
                // binding. Id 12 returns AppProviders.getRemoteConfig().
                RemoteConfigFetcher(remoteConfig)
            }
            73 -> {
                val preferences = component.sharedPreferences.get() as SharedPreferences
                // AdPreferences reads the sharedPreferences binding.
                AdPreferences(preferences)
            }
            74 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val userSession = component.userSession.get() as UserSession
                // TargetingDataSource is built inline from the context and the user session, then
                // passed straight into the default provider.
                val targetingDataSource = TargetingDataSource(context, userSession)
                DefaultTargetingProvider(targetingDataSource)
            }
            // SubscriptionManager brings together the purchase, billing, account, bookmark and
            // network objects also used by ids 42, 46 and 52. Its ten dependencies are resolved in
            // the order listed.
            75 -> {
                val eventBus = component.eventBus.get() as AppEventBus
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val appSettings = component.appSettings.get() as AppSettingsUtil
                val logger = component.logger.get() as AppLogger
                val purchaseManager = component.purchaseManager.get() as PurchaseManager
                val billingClientWrapper = component.billingClientWrapper.get() as BillingClientWrapper
                val accountRepository = component.accountRepository.get() as AccountRepository
                val purchaseRepository = component.purchaseRepository.get() as PurchaseRepository
                val bookmarkSync = component.bookmarkSync.get() as BookmarkSync
                val networkStatusMonitor = component.networkStatusMonitor.get() as NetworkStatusMonitor
                SubscriptionManager(
                    eventBus,
                    dispatchers,
                    appSettings,
                    logger,
                    purchaseManager,
                    billingClientWrapper,
                    accountRepository,
                    purchaseRepository,
                    bookmarkSync,
                    networkStatusMonitor
                )
            }
            76 -> {
                val accountRepository = component.accountRepository.get() as AccountRepository
                val jsonMapper = component.jsonMapper.get() as Moshi
                // Account serialization combines the account repository with the Moshi mapper.
                AccountSerializer(accountRepository, jsonMapper)
            }
            77 -> {
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                val context: Context = component.applicationContextModule.applicationContext
                // As in id 42, the context check happens after some providers are already
                // resolved.
                ProvisionChecks.checkProvided(context)
                val accountRepository = component.accountRepository.get() as AccountRepository
                val appSettings = component.appSettings.get() as AppSettingsUtil
                val pushSettings = component.pushSettings.get() as PushSettings
                PushNotificationManager(dispatchers, contactFormSetup, context, accountRepository, appSettings, pushSettings)
            }
            78 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                ShareHelper(context)
            }
            79 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val timeProvider = TimeProvider()
                // ReviewPrompt gets its own fresh TimeProvider, like id 16.
                ReviewPrompt(context, timeProvider)
            }
            80 -> {
                val screenRouter = component.screenRouter.get() as ScreenRouter
                // RouterFacade wraps only the screenRouter binding, which ids 62 and 102 also
                // read.
                RouterFacade(screenRouter)
            }
            81 -> {
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val analyticsTracker = component.analyticsTracker.get() as AnalyticsTracker
                val billingClientWrapper = component.billingClientWrapper.get() as BillingClientWrapper
                PurchaseTracker(dispatchers, analyticsTracker, billingClientWrapper)
            }
            82 -> {
                val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                val userSession = component.userSession.get() as UserSession
                // The handler set is built inline from three handlers, in this order: a
                // SessionHandler on the user session, the deepLinkHandler binding, and a new
                // FallbackHandler last.
                val handlers = HandlerSet.construct(
                    3,
                    SessionHandler(userSession),
                    component.deepLinkHandler.get() as DeepLinkHandler,
                    FallbackHandler()
                )
                LinkDispatcher(contactFormSetup, handlers)
            }
            83 -> {
                val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                val screenConfig = component.configurationModule.screenConfig
                ProvisionChecks.checkProvided(screenConfig)
                // NewsletterManager shares the screenConfig module property with the navigator in
                // id 62.
                NewsletterManager(contactFormSetup, screenConfig)
            }
            84 -> {
                val accountRepository = component.accountRepository.get() as AccountRepository
                val widgetHelper = component.widgetHelper.get() as WidgetHelper
                val localeHelper = component.localeHelper.get() as LocaleHelper
                val adTracker = component.adTracker.get() as AdTracker
                val analyticsTracker = component.analyticsTracker.get() as AnalyticsTracker
                val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                // ReaderSetup gathers the account, widget, locale, ad and analytics objects
                // together with the contact form setup.
                ReaderSetup(accountRepository, widgetHelper, localeHelper, adTracker, analyticsTracker, contactFormSetup)
            }
            85 -> {
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                WidgetHelper(context)
            }
            86 -> LocaleHelper()
            87 -> {
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val shareHelper = component.shareHelper.get() as ShareHelper
                // ShareController and ShareReceiverHandler in id 97 both use the shareHelper
                // binding. Id 78 builds a ShareHelper from the context.
                ShareController(dispatchers, shareHelper)
            }
            88 -> {
                val contentRepository = component.contentRepository.get() as ContentRepository
                val magazineSource = component.magazineSource.get() as MagazineSource
                val articleLoader = component.articleLoader.get() as ArticleLoader
                val contentInteractor = component.contentInteractor.get() as ContentInteractor
                val accountRepository = component.accountRepository.get() as AccountRepository
                val homeContentSource = component.homeContentSource.get() as HomeContentSource
                val readingHistory = component.readingHistory.get() as ReadingHistory
                // ArticleInteractor depends on articleLoader and contentInteractor, so one build
                // can pull in the LibraryManager chain through the loader.
                ArticleInteractor(contentRepository, magazineSource, articleLoader, contentInteractor, accountRepository, homeContentSource, readingHistory)
            }
            89 -> {
                val contentRepository = component.contentRepository.get() as ContentRepository
                val libraryManager = component.libraryManager.get() as LibraryManager
                val apiService = component.apiService.get() as ApiService
                val logger = component.logger.get() as AppLogger
                val networkCache = component.networkCache.get() as NetworkCache
                // GalleryInteractor takes a rendererRegistry. Id 90 constructs a
                // ContentRendererRegistry.
                val rendererRegistry = component.rendererRegistry.get() as ContentRendererRegistry
                val offlineStorage = component.offlineStorage.get() as OfflineStorage
                GalleryInteractor(contentRepository, libraryManager, apiService, logger, networkCache, rendererRegistry, offlineStorage)
            }
            90 -> {
                // The renderer map holds a single pair, ContentType.Picture with a new
                // PictureRenderer, so this case registers no other content type.
                val renderers = RendererMap.create(1, arrayOf<Any>(ContentType.Picture, PictureRenderer()), null)
                ContentRendererRegistry(renderers)
            }
            91 -> {
                // The layout config is created inline with a fixed argument, and the ad request
                // factory comes from a component method.
                val layoutConfig = LayoutConfig(23)
                val adRequestFactory = component.adRequestFactory()
                InfeedAdLoader(layoutConfig, adRequestFactory)
            }
            92 -> {
                val accountRepository = component.accountRepository.get() as AccountRepository
                val readingHistory = component.readingHistory.get() as ReadingHistory
                val shareService = component.shareService.get() as ShareService
                val analyticsTracker = component.analyticsTracker.get() as AnalyticsTracker
                // ShareTracker is built inline from the share service and the analytics tracker,
                // then handed to ArticleActions instead of being resolved from the component.
                val shareTracker = ShareTracker(shareService, analyticsTracker)
                ArticleActions(accountRepository, readingHistory, shareTracker)
            }
            93 -> {
                val analyticsTracker = component.analyticsTracker.get() as AnalyticsTracker
                val infeedLayoutProvider = component.infeedLayoutProvider.get() as InfeedLayoutProvider
                val adRequestFactory = component.adRequestFactory()
                val infeedAdLoader = component.infeedAdLoader.get() as InfeedAdLoader
                // The in-feed factory reads the infeedAdLoader binding as well as a fresh ad
                // request factory. Id 91 also uses that factory method to build an InfeedAdLoader.
                val magInfeedFactory = MagInfeedFactory(analyticsTracker, infeedLayoutProvider, adRequestFactory, infeedAdLoader)
                MagazineInfeedProvider(magInfeedFactory)
            }
            // Returns a lazy factory around this provider with index 1, which defers creation like
            // the SwitchingFactory cases.
            94 -> LazyProviderFactory(this, 1)
            95 -> {
                val analyticsTracker = component.analyticsTracker.get() as AnalyticsTracker
                TrackingInitializer(analyticsTracker)
            }
            96 -> {
                val remoteConfig = component.remoteConfig.get() as RemoteConfig
                ConfigObserver(remoteConfig)
            }
            97 -> {
                val shareHelper = component.shareHelper.get() as ShareHelper
                ShareReceiverHandler(shareHelper)
            }
            // Returns a ComponentFactory around this provider rather than a built object.
            98 -> ComponentFactory(this)
            99 -> {
                val dispatchers = component.dispatchers.get() as DispatcherProvider
                val context: Context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val logger = component.logger.get() as AppLogger
                val contactFormSetup = component.contactFormSetup.get() as ContactFormSetup
                // FeedbackHandler is the last case in the first block. Ids from 100 go through the
                // group 1 branch above, and any id without a case throws AssertionError.
                FeedbackHandler(dispatchers, context, logger, contactFormSetup)
            }
            else -> throw AssertionError(id)
        }
    }
}
