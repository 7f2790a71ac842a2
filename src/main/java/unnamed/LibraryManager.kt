package unnamed

import android.content.Context

/** The user's magazine library: issues owned, downloaded and favoured. */
class LibraryManager(
    private val eventBus: AppEventBus,
    private val dispatchers: DispatcherProvider,
    private val context: Context,
    private val offlineStorage: OfflineStorage,
    private val endpointResolver: EndpointResolver,
    private val contentRepository: ContentRepository,
    private val apiService: ApiService,
    private val favoritesRepository: FavoritesRepository,
    private val offlineDownloader: OfflineDownloader,
    private val accountRepository: AccountRepository,
    private val logger: AppLogger,
    private val purchaseManager: PurchaseManager,
    private val purchaseRepository: PurchaseRepository,
    private val networkStatusMonitor: NetworkStatusMonitor,
)
