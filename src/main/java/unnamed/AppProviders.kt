/*
 * Supplies the app's shared objects as static factory functions: the HTTP stack, JSON parsing,
 * database column adapters, preferences, remote config and the account SDK. The network pieces
 * chain together. createHttpClient builds a base client with timeouts, and buildHttpClient derives
 * a cached client with extra interceptors from it. createMoshi feeds createRetrofit, and
 * createApiService attaches a client to that Retrofit builder before it creates the service.
 * initSdk writes the shared PmcSdk instance, which later readers of PmcSdk.instance depend on.
 * Five of the providers pass their result through ProviderChecks.checkNotNull before returning it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager

import app.cash.sqldelight.db.SqlDriver
import com.squareup.moshi.Moshi
import com.telsanex.bliss.data.parsing.LocalDateParser
import com.telsanex.bliss.data.parsing.OffsetDateTimeParser

import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Objects

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class AppProviders : ProviderModule {

    companion object {

        @JvmStatic
        fun provideCacheStore(): CacheStore {
            val cacheStore = AppComponent.instance.cacheStore
            ProviderChecks.checkNotNull(cacheStore)
            return cacheStore
        }

        /**
         * Despite the name, no data store is built here: it returns the CoroutineScope that
         * AppUtils.lifecycleScope derives from AppComponent.instance.
         */
        @JvmStatic
        fun provideDataStore(): CoroutineScope = AppUtils.lifecycleScope(AppComponent.instance)

        @JvmStatic
        fun createApiService(
            okHttpClient: OkHttpClient,
            retrofit: Retrofit.Builder
        ): ApiService {
            Objects.requireNonNull(okHttpClient, "client == null")
            // This changes the Retrofit.Builder that was passed in, so that builder keeps this
            // client for any later build too.
            retrofit.client(okHttpClient)
            // build() fixes the base URL and the Moshi converter set in createRetrofit, and
            // create() returns Retrofit's generated implementation of the ApiService interface.
            val service = retrofit.build().create(ApiService::class.java)
            ProviderChecks.checkNotNull(service)
            return service
        }

        @JvmStatic
        fun buildHttpClient(
            context: Context,
            okHttpClient: OkHttpClient,
            sourceIdInterceptor: HeaderInterceptor,
            authInterceptor: AuthInterceptor
        ): OkHttpClient {
            // newBuilder keeps the passed client's settings and interceptors, and the interceptors
            // added below are appended after them.
            val builder = okHttpClient.newBuilder()
            // Caps the on-disk response cache, in a "bliss" folder under the app cache directory,
            // at 2 * 1024 * 1024 = 2,097,152 bytes.
            builder.cache(Cache(File(context.cacheDir, "bliss"), 2L * 1024 * 1024))
            builder.apply {
                // The header interceptor is added before the auth interceptor, so OkHttp runs it
                // first on each outgoing request.
                sourceIdInterceptor?.let { addInterceptor(it) }
                authInterceptor?.let { addInterceptor(it) }
            }
            return builder.build()
        }

        @JvmStatic
        fun getConnectivityManager(context: Context): ConnectivityManager {
            return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        @JvmStatic
        fun provideTracker(context: Context): AnalyticsTracker? {
            return AnalyticsTracker(context, null)
        }

        @JvmStatic
        fun createHttpClient(context: Context, setup: NetworkModule): OkHttpClient {
            // Builds a fresh client with 60-second connect and read timeouts, and every request
            // made through it passes through NetworkInterceptor.
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(60L, unit)
            builder.readTimeout(60L, unit)
            builder.addInterceptor(NetworkInterceptor(context))
            return builder.build()
        }

        @JvmStatic
        fun createDeviceInfo(context: Context): NetworkInfo {
            return NetworkInfo(context)
        }

        @JvmStatic
        fun createMoshi(): Moshi {
            // With these registrations, JSON fields typed OffsetDateTime or LocalDate are read and
            // written by the matching parser instead of Moshi's default lookup.
            val builder = Moshi.Builder()
            builder.add(OffsetDateTime::class.java, OffsetDateTimeParser())
            builder.add(LocalDate::class.java, LocalDateParser())
            return builder.build()
        }

        /**
         * Used to build the News API.
         */
        @JvmStatic
        fun createRetrofit(envHelper: ApiConfigProvider, parser: Moshi): Retrofit.Builder {
            val builder = Retrofit.Builder()
            // The environment string picks the host: "staging" and "development" each get their
            // own URL, and any other value, including an unexpected one, gets the production URL.
            val environment = envHelper.environment
            // The system property news.api.url points the news API elsewhere (the stub server).
            builder.baseUrl(
                System.getProperty("news.api.url") ?: if (environment == "staging") {
                    "https://staging-api.example/integration/"
                } else if (environment == "development") {
                    "https://dev-api.example/dev/"
                } else {
                    "https://api.example/prod/"
                }
            )
            if (parser == null) {
                throw NullPointerException("moshi == null")
            }
            // The builder is returned before build() is called, so createApiService can still
            // attach the HTTP client.
            builder.addConverterFactory(MoshiConverterFactory.create(parser))
            return builder
        }

        /**
         * Builds the SDK configuration and stores the resulting shared SDK instance.
         */
        @JvmStatic
        fun initSdk(scope: SdkScope, pmcConfig: PmcConfig): PmcSdk {
            val trackingSource = TrackingSource(pmcConfig)
            val context = pmcConfig.context
            val clientStore = ClientStore(context)
            val appIds = pmcConfig.appIds
            val awsAppId = appIds.awsAppId
            val configProvider = Lazies.lazyOf(ConfigLambda(3, pmcConfig))

            val apiClientConfig = ApiClientConfig()
            // An account.api.url system property replaces the default GraphQL endpoint, the same
            // way news.api.url overrides the news base URL.
            apiClientConfig.apiUrl = System.getProperty("account.api.url") ?: "https://graphql.connect.example/"
            apiClientConfig.awsAppId = awsAppId
            apiClientConfig.pmcApiKey = "YOUR_PMC_API_KEY"
            apiClientConfig.configProvider = configProvider

            val apiClient = ApiClient(context, clientStore, apiClientConfig)
            // Reuses the store and graph client that ApiClient created; the casts expect a
            // ClientStore and an ApiServices and throw ClassCastException for any other type.
            val connectorApi = ConnectorApi(
                apiClient.store as ClientStore,
                (apiClient.services as ApiServices).graphClient.value
            )
            val connectorContext = ConnectorContext(context, connectorApi)

            // Turns each spec into one connector and keeps their order, so an empty spec list
            // gives an empty connector list. DEFAULT is matched by equality and the other cases by
            // type, and only Named also receives the context and its name.
            val connectors = appIds.specs.map { connector ->
                when (connector) {
                    ConnectorSpecs.DEFAULT -> DefaultConnector(connectorContext)

                    is ConnectorSpecs.Named -> NamedConnector(context, connector.name, connectorContext)

                    is ConnectorSpecs.Extra -> ExtraConnector(connectorContext)

                    is ConnectorSpecs.Fallback -> FallbackConnector(connectorContext)
                }
            }

            val trackingConfig = TrackingConfig(trackingSource)
            val currentBrand = Brands.current
            val sdkConfig = SdkConfig(
                context,
                apiClient,
                trackingConfig,
                connectors,
                ControllerState(),
                currentBrand.enabled,
                currentBrand
            )
            // The new SDK is stored first and then flagged as initialized; calling initSdk again
            // replaces the stored instance with a new one.
            PmcSdk.instance = PmcSdk(sdkConfig)
            PmcSdk.initialized = true
            return PmcSdk.instance
        }

        @JvmStatic
        fun getApplicationContext(contextHolder: ContextModule): Context {
            val context = contextHolder.applicationContext
            ProviderChecks.checkNotNull(context)
            return context
        }

        @JvmStatic
        fun createSessionManager(sessionSource: SessionSource): SessionManager {
            return SessionManager(sessionSource)
        }

        @JvmStatic
        fun getRemoteConfig(): RemoteConfig {
            // Gets the RemoteConfigRegistry component from the FirebaseConfigs instance and asks
            // it for the config registered under "firebase".
            val remoteConfig = (FirebaseConfigs.instance().get(RemoteConfigRegistry::class.java) as RemoteConfigRegistry)
                .get("firebase")
            ProviderChecks.checkNotNull(remoteConfig)
            return remoteConfig
        }

        @JvmStatic
        fun getDefaultPreferences(context: Context): SharedPreferences {
            val preferences = AppUtils.getDefaultSharedPreferences(context)
            ProviderChecks.checkNotNull(preferences)
            return preferences
        }

        @JvmStatic
        fun createDatabase(driver: SqlDriver, moshi: Moshi): DatabaseHolder {
            // This single IntColumnAdapter is reused for every integer column wired below.
            val intAdapter = IntColumnAdapter
            // Each date column gets its own DateAdapter instance rather than a shared one.
            val startDateAdapter = DateAdapter(0)
            val endDateAdapter = DateAdapter(0)
            val homeNewsSelectionAdapter = HomeNewsSelectionAdapter()
            homeNewsSelectionAdapter.selectionTypeAdapter = intAdapter
            homeNewsSelectionAdapter.positionAdapter = intAdapter
            homeNewsSelectionAdapter.startDateAdapter = startDateAdapter
            homeNewsSelectionAdapter.endDateAdapter = endDateAdapter

            val issueOrderAdapter = TableAdapter(intAdapter, 2)

            val lastAccessAdapter = DateAdapter(0)
            val recentSearchAdapter = RecentSearchAdapter(0, 0)
            recentSearchAdapter.contentTypeAdapter = intAdapter
            recentSearchAdapter.last_accessAdapter = lastAccessAdapter

            val topActuAdapter = TableAdapter(intAdapter, 5)
            // The same FormatRatioAdapter instance serves both the article adapter and the issue
            // adapter.
            val formatRatioAdapter = FormatRatioAdapter.instance
            val articleAdapter = ArticleAdapter(intAdapter, intAdapter, intAdapter, intAdapter, formatRatioAdapter, 0)
            val brandAdapter = BrandAdapter(intAdapter, 0)
            val categoryAdapter = TableAdapter(intAdapter, 0)

            val releaseDateAdapter = DateAdapter(0)
            val availableFormatAdapter = ValueAdapter()
            // Siblings values go through a MoshiAdapter built from the Moshi passed into this
            // method.
            val siblingsAdapter = MoshiAdapter(moshi, 1)
            val issueAdapter = IssueAdapter()
            issueAdapter.numberAdapter = intAdapter
            issueAdapter.pagesAdapter = intAdapter
            issueAdapter.release_dateAdapter = releaseDateAdapter
            issueAdapter.format_ratioAdapter = formatRatioAdapter
            issueAdapter.favorite_stateAdapter = intAdapter
            issueAdapter.last_seen_pageAdapter = intAdapter
            issueAdapter.availableFormatAdapter = availableFormatAdapter
            issueAdapter.userLastSeenPageAdapter = intAdapter
            issueAdapter.siblingsAdapter = siblingsAdapter

            val issueDataAdapter = TableAdapter(MoshiAdapter(moshi, 0), 1)
            val issuePageAdapter = TableAdapter(intAdapter, 3)
            val titleAdapter = TableAdapter(intAdapter, 4)
            val selectionsAdapter = SelectionsAdapter(ValueAdapter())

            // The arguments are positional, so this order, with selectionsAdapter ahead of
            // titleAdapter, has to follow the DatabaseHolder constructor's parameter order.
            return DatabaseHolder(
                driver,
                homeNewsSelectionAdapter,
                issueOrderAdapter,
                recentSearchAdapter,
                topActuAdapter,
                articleAdapter,
                brandAdapter,
                categoryAdapter,
                issueAdapter,
                issueDataAdapter,
                issuePageAdapter,
                selectionsAdapter,
                titleAdapter,
            )
        }
    }
}
