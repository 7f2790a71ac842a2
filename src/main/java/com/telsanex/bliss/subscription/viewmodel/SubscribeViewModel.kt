package com.telsanex.bliss.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether to offer the subscription; the subscription's issue completes it. */
class SubscribeViewModel : ViewModel() {
    val subscriptionState: LiveData<Boolean> = MutableLiveData(false)
}
