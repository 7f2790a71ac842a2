package io.purchasely.ext

// Stand-in for the Purchasely paywall SDK (not served). Nothing is ever bought here: a paywall is a
// plain view whose buy button (once the app's interceptor lets it go on) answers NotPurchased, and restore finds nothing; only a test's own
// call to completePurchase makes it report a purchase.
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

object Purchasely {
    var eventListener: EventListener? = null
    var purchaseListener: PurchaseListener? = null

    /** The app's say on a purchase: it calls proceed(true) to let the purchase go on, proceed(false) to drop it. */
    var paywallActionsInterceptor: ((proceed: (Boolean) -> Unit) -> Unit)? = null
    private val purchased = LinkedHashSet<String>()

    /** A plain paywall: its title, and a buy button that buys nothing. */
    fun presentationView(context: Context, placementId: String): View {
        // Purchasely's SDK loads the placement's paywall from its servers, but this builds it
        // locally and uses the placement id only in its title.
        eventListener?.onEvent(PLYEvent.PresentationViewed)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Subscribe ($placementId)" })
            addView(Button(context).apply {
                text = "Buy"
                setOnClickListener {
                    val buy = { purchaseListener?.onPurchaseStateChanged(State.NotPurchased) }
                    paywallActionsInterceptor?.invoke { if (it) buy() } ?: buy()
                }
            })
            addView(Button(context).apply { text = "Restore"; setOnClickListener { restoreAllProducts() } })
        }
    }

    fun restoreAllProducts() {
        eventListener?.onEvent(PLYEvent.RestoreStarted)
        purchaseListener?.onPurchaseStateChanged(
            if (purchased.isEmpty()) State.NotPurchased else State.RestorationComplete(purchased.toList())
        )
    }

    fun isPurchased(productId: String): Boolean = productId in purchased

    /** For tests only: the store reports [productId] bought. */
    fun completePurchase(productId: String) {
        purchased += productId
        purchaseListener?.onPurchaseStateChanged(State.PurchaseComplete(productId))
    }
}
