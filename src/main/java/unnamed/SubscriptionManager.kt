/*
 * Collects through its constructor every collaborator that subscription handling uses, from
 * billing and purchase stores to bookmark sync and network status.
 */
package unnamed

class SubscriptionManager(
    private val eventBus: AppEventBus,
    private val dispatchers: DispatcherProvider,
    private val appSettings: AppSettingsUtil,
    private val logger: AppLogger,
    private val purchaseManager: PurchaseManager,
    private val billingClientWrapper: BillingClientWrapper,
    private val accountRepository: AccountRepository,
    private val purchaseRepository: PurchaseRepository,
    private val bookmarkSync: BookmarkSync,
    private val networkStatusMonitor: NetworkStatusMonitor,
)
