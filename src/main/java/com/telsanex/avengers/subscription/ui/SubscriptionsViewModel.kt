/*
 * Publishes the state of subscription refreshes for the subscription screen. Creation starts two
 * coroutines in viewModelScope, so both stop when the view model is cleared. One asks the API for
 * a pending state and logs out through purchaseHelper when the answer is true. The other turns
 * each refresh request into an in-progress state followed by a finished one.
 */
package com.telsanex.avengers.subscription.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiService
import unnamed.BaseViewModel
import unnamed.Logger
import unnamed.NetworkInfo
import unnamed.PurchaseHelper
import unnamed.RefreshSubscriptionUseCase
import unnamed.SubscriptionState
import unnamed.SubscriptionStatus

class SubscriptionsViewModel(
    private val apiService: ApiService,
    private val networkInfo: NetworkInfo,
    private val purchaseHelper: PurchaseHelper,
    private val refreshSubscriptionState: RefreshSubscriptionUseCase
) : BaseViewModel() {

    /**
     * This holds the collector's job; cancelling it stops reactions to refresh requests.
     */
    var refreshTask: Job? = null

    private val subscriptionStatus: MutableLiveData<SubscriptionStatus> = MutableLiveData(SubscriptionStatus.INITIAL)

    private val mutableState: MutableLiveData<SubscriptionState> = MutableLiveData()

    val state: LiveData<SubscriptionState> = mutableState

    init {
        viewModelScope.launch {
            val hasSwitched = apiService.pendingState()
            Logger.e("Cannot fetch pending state", hasSwitched)
            hasSwitched.ifSuccess {
                // Only a successful true result logs out; false or a failure does nothing.
                if (it) {
                    purchaseHelper.logoutIfNeeded()
                }
            }
        }
        // Each subscription refresh shows its progress, then lets the user buy while the device is online.
        refreshTask = viewModelScope.launch {
            refreshSubscriptionState.refreshRequests.collect {
                subscriptionStatus.value = SubscriptionStatus.REFRESHING
                // Both values are set in one pass on the main thread. Active observers therefore
                // see inProgress true, then false.
                mutableState.value = SubscriptionState(inProgress = true, canPurchase = false)
                subscriptionStatus.value = SubscriptionStatus.DONE
                // Connectivity is read at the moment of each request. An offline device gets
                // canPurchase false, so the activity does not call onSubscribed.
                mutableState.value = SubscriptionState(inProgress = false, canPurchase = networkInfo.isConnected)
            }
        }
    }
}
