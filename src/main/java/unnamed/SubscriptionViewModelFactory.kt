/*
 * Builds view models by class. The subscriptions view model gets its service, network, purchase
 * and refresh parts from the component; any other class is made through its no-argument
 * constructor.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.subscription.ui.SubscriptionsViewModel

/** Builds the subscription screen's view models from the app's component. */
class SubscriptionViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Each call builds a new NetworkInfo and PurchaseHelper. A provider bound to another type
        // throws ClassCastException at its cast.
        SubscriptionsViewModel::class.java -> SubscriptionsViewModel(
            component.apiService.get() as ApiService,
            NetworkInfo(component.applicationContextModule.applicationContext),
            PurchaseHelper(component.networkFactory),
            (component.accountRepository.get() as ReadingHistoryManager).subscriptionRefresh,
        )
        else -> modelClass.getDeclaredConstructor().newInstance()
    } as T
}
