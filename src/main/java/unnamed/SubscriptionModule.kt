/*
 * Injects the subscription screen's helpers from the app-wide component.
 */
package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.subscription.ui.SubscriptionActivity

/** The subscription screen's dependencies, from the app's component, set on the screen when it is created. */
object SubscriptionModule {
    /**
     * Must run before the activity reads these fields. Each call creates a new result contract,
     * signup builder and paywall helper.
     */
    fun inject(activity: SubscriptionActivity) {
        val component = AppComponent.instance
        // Provider results are cast, so a binding of another type throws ClassCastException here.
        activity.trackingHelper = component.analyticsManager.get() as AnalyticsManager
        activity.accountHelper = component.accountRepository.get() as AccountHelper
        activity.activityResult = ActivityResultContracts.StartActivityForResult()
        activity.signupServiceBuilder = SignupServiceBuilder()
        activity.purchaselyHelper = PurchaselyHelper(activity.getString(R.string.pmc_sus_paywall_service))
    }
}
