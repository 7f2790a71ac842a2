/*
 * Starts an in-app purchase of productId through billingManager when invoked and returns its
 * Result.
 */
package unnamed

import android.app.Activity

class PurchaseCoroutine(val billingManager: BillingManager, val activity: Activity, val productId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        return billingManager.purchase(activity, productId, "inapp", null)
    }
}
