/*
 * Holds the splash state as LiveData, with the state chosen once, at construction.
 */
package com.telsanex.avengers.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.SplashState

/**
 * The splash's state: LOADING, then READY once the app may open. A required step that runs in
 * another screen sets [launcher] and [launchOptions] and yields LAUNCH.
 */
class SplashViewModel : ViewModel() {
    var launcher: Any? = null
    var launchOptions: Any? = null
    private val mutableState = MutableLiveData(SplashState.LOADING)
    val state: LiveData<SplashState> = mutableState

    init {
        // Initialisers and init run in declaration order, so this sees launcher as initialised
        // above, and mutableState already exists.
        mutableState.value = if (launcher != null) SplashState.LAUNCH else SplashState.READY
    }
}
