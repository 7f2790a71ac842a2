package com.telsanex.bliss.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.map
import unnamed.AppComponent
import unnamed.ArticleModule
import unnamed.Entitlements
import unnamed.ReadingHistoryManager
import unnamed.SubscribeState

/** Whether to offer the subscription, and the purchase flow's state. */
class SubscribeViewModel : ViewModel() {
    /** Whether to offer the subscription: while the user has none. */
    val subscriptionState: LiveData<Boolean>
        get() = entitlements.map { !it.paidContent }

    /** The user's subscription, for the screens that show paid content. */
    val entitlements: LiveData<Entitlements> = ArticleModule.subscriptionRepository.entitlements.asLiveData()

    /** The purchase flow: cancelled when the sign-up it waited for ends without an account. */
    val state: LiveData<SubscribeState> = (AppComponent.instance.accountRepository.get() as ReadingHistoryManager)
        .signupCancels.map { SubscribeState(purchaseCancelled = true) }.asLiveData()
}
