/*
 * Launches the app: it takes the ScreenRouter from the component, then has FunctionObserver pass
 * each SplashViewModel state to DispatchLambda.
 */
package com.telsanex.avengers.ui.splash

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.telsanex.avengers.components.AvengersApplication
import unnamed.DispatchLambda
import unnamed.FunctionObserver
import unnamed.ScreenRouter

/** The launcher: waits for its view model's state, which DispatchLambda kind 13 routes. */
class SplashActivity : AppCompatActivity() {
    val viewModel: SplashViewModel by viewModels()
    lateinit var navigationHelper: ScreenRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the observer is registered, since a LiveData that already has a value
        // delivers it once the activity starts.
        navigationHelper = (application as AvengersApplication).component.screenRouter.get() as ScreenRouter
        viewModel.state.observe(this, FunctionObserver(13, DispatchLambda(13, this)))
    }
}
