/*
 * Bridges the paywall SDK's callbacks to LiveData. init registers one PurchaseEventListener as
 * both of Purchasely's listeners, and the loop copies each action sent to the channel into
 * lastAction. onCleared unregisters both listeners and closes the channel, which ends the loop.
 */
package com.telsanex.bliss.billing.subscription.purchasely

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.purchasely.ext.Purchasely
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import unnamed.PurchaseActions
import unnamed.PurchaseEventListener

/** Listens to the paywall SDK while the subscription screen lives; [lastAction] is what it last asked for. */
class PurchaselyViewModel : ViewModel() {
    /**
     * Unlimited capacity, so sending never suspends.
     */
    val actions: Channel<PurchaseActions>? = Channel(Channel.UNLIMITED)
    private val mutableLastAction = MutableLiveData<PurchaseActions>()
    val lastAction: LiveData<PurchaseActions> = mutableLastAction

    init {
        val listener = PurchaseEventListener(this)
        Purchasely.eventListener = listener
        Purchasely.purchaseListener = listener
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main thread, and the
            // loop ends when the channel is closed.
            for (action in actions!!) mutableLastAction.value = action
        }
    }

    override fun onCleared() {
        // The listeners are static, so clearing them stops the SDK from holding this view model.
        Purchasely.eventListener = null
        Purchasely.purchaseListener = null
        actions?.close()
    }
}
