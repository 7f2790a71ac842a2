/*
 * Holds the API, billing, purchase and account dependencies it is built with.
 */
package unnamed

class PurchaseManager(
    private val apiService: ApiService,
    private val billingClientWrapper: BillingClientWrapper,
    private val purchaseRepository: PurchaseRepository,
    private val accountRepository: AccountRepository,
)
