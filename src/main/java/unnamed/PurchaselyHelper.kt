/*
 * Setting listener drives everything here. A SubscriptionActivity gets the paywall view, the
 * purchase interceptor and an observer of its PurchaselyViewModel's last action. Any other value,
 * null included, removes the interceptor. Each observed action may grant entitlements, and it is
 * reported to whatever listener is set at that moment, if there is one.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.bliss.billing.subscription.purchasely.PurchaselyViewModel
import io.purchasely.ext.Purchasely

/**
 * The app's side of the paywall SDK: shows the paywall of [placementId] on its listener's screen,
 * lets a purchase go on only once the screen's sign-up is done, and reports what the store answers.
 */
class PurchaselyHelper(private val placementId: String) {
    var listener: PurchaselyListener? = null
        set(value) {
            field = value
            if (value is SubscriptionActivity) show(value) else Purchasely.paywallActionsInterceptor = null
        }

    private fun show(activity: SubscriptionActivity) {
        // The purchase waits for startSubscription: its success callback lets the purchase go on
        // with true, and its failure stops it with false.
        Purchasely.paywallActionsInterceptor = { proceed -> activity.startSubscription({ proceed(true) }, { proceed(false) }) }
        // Index 0 places the paywall behind the screen's other views.
        activity.binding.root.addView(Purchasely.presentationView(activity, placementId), 0)
        ViewModelProvider(activity)[PurchaselyViewModel::class.java].lastAction.observe(activity) { action ->
            val purchased = action == PurchaseActions.PURCHASED
            // A purchase the store confirmed opens the paid content; the content token comes with the next refresh.
            if (purchased) ArticleModule.subscriptionRepository.setSubscription(Entitlements(true), null)
            // RESTORE falls to the else branch and shows the restoring text.
            val text = activity.getString(when (action) {
                PurchaseActions.PURCHASED -> R.string.subscription_purchased
                PurchaseActions.NOT_PURCHASED -> R.string.subscription_not_purchased
                else -> R.string.subscription_restoring
            })
            listener?.showPurchaselyMessage(UiMessage(text), UiMessageData())
        }
    }
}
