package com.telsanex.bliss.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import unnamed.ArticleModule
import unnamed.Entitlements

/** The user's subscription, for the screens that show paid content. */
class SubscribeViewModel : ViewModel() {
    val entitlements: LiveData<Entitlements> = ArticleModule.subscriptionRepository.entitlements.asLiveData()
}
