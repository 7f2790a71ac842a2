/*
 * Reads the user's purchases from BillingManager, either as a list or as the bought product ids.
 */
package unnamed

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The user's in-app purchases. */
class InAppHelper(val billingManager: BillingManager) {
    /**
     * Cold flow: each collection asks billingManager again and emits one list.
     */
    val purchases: Flow<List<Purchase>> = flow { emit(billingManager.purchases()) }

    /** The store product ids bought. */
    suspend fun purchasedProductIds(): List<String> = billingManager.purchases().flatMap { it.products }
}
