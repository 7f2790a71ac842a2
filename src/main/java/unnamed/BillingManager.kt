package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The store's purchases through Play Billing. Where there is no store, the connection fails and
 * nothing counts as bought.
 */
class BillingManager(context: Context) {
    private val client = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases -> AppLog.log("purchases updated: ${result.responseCode} $purchases"); onPurchasesUpdated(purchases) }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** The purchases the store last reported; the kiosk reads the rights again on each report. */
    val purchasesUpdated = MutableLiveData<List<Purchase>>()

    /** Acknowledges each purchase the store reports as made, then tells [purchasesUpdated]. */
    private fun onPurchasesUpdated(purchases: List<Purchase>?) {
        val made = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        made.filter { !it.isAcknowledged }.forEach { purchase ->
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {
                AppLog.log("purchase acknowledged: ${it.responseCode}")
            }
        }
        if (made.isNotEmpty()) purchasesUpdated.postValue(made)
    }

    /** Connects once; false when the store can't be reached (in [CONNECT_TIMEOUT_MS]). */
    suspend fun connect(): Boolean = withContext(Dispatchers.Main) {
        if (client.isReady) return@withContext true
        val done = CompletableDeferred<Boolean>()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                done.complete(result.responseCode == BillingClient.BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                done.complete(false)
            }
        })
        withTimeoutOrNull(CONNECT_TIMEOUT_MS) { done.await() } ?: false
    }

    /** The purchased products of [type]; none without a store. */
    suspend fun purchases(type: String = BillingClient.ProductType.INAPP): List<Purchase> {
        if (!connect()) return emptyList()
        return suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                } else emptyList())
            }
        }
    }

    /** Starts the store's purchase flow for [productId]; a failure says why it could not. */
    suspend fun purchase(activity: Activity, productId: String, type: String, offerToken: String?): Result<Any?> {
        if (!connect()) return Result.failure(IllegalStateException("billing unavailable"))
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()
        val details = suspendCancellableCoroutine<com.android.billingclient.api.ProductDetails?> { cont ->
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, list ->
                cont.resume(list.firstOrNull())
            }
        } ?: return Result.failure(NoSuchElementException("no product $productId"))
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            .apply { if (offerToken != null) setOfferToken(offerToken) }.build()
        val result = withContext(Dispatchers.Main) {
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
        }
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) Result.success(result)
        else Result.failure(IllegalStateException("billing flow: ${result.debugMessage}"))
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 5_000L
    }
}
