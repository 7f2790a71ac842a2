package com.telsanex.bliss.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import unnamed.ArticleModule
import unnamed.Entitlements

/** Whether to offer the subscription; the subscription's issue completes it. */
class SubscribeViewModel : ViewModel() {
    val subscriptionState: LiveData<Boolean> = MutableLiveData(false)

    /** The user's subscription, for the screens that show paid content. */
    val entitlements: LiveData<Entitlements> = ArticleModule.subscriptionRepository.entitlements.asLiveData()
}
