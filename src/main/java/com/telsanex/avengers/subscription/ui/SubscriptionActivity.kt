/*
 * Runs the subscription sign-in flow and reports its outcome to the caller. startSubscription
 * stores two callbacks and may ask the user to confirm first. It then starts account sign-in
 * through activityLauncher, whose result goes to accountHelper. Two view models' states settle the
 * outcome. A refresh that allows purchase calls onSubscribed, and a cancelled purchase calls
 * onCancelled; both callbacks are then cleared. Purchasely messages are shown over the root view.
 */
package com.telsanex.avengers.subscription.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.billing.subscription.purchasely.PurchaselyViewModel
import com.telsanex.bliss.subscription.viewmodel.SubscribeViewModel
import unnamed.AccountHelper
import unnamed.ActivitySubscriptionBinding
import unnamed.AppComponent
import unnamed.BaseBindingActivity
import unnamed.MessageHelper
import unnamed.PurchaselyHelper
import unnamed.PurchaselyListener
import unnamed.SignupServiceBuilder
import unnamed.SubscriptionListener
import unnamed.SubscriptionModule
import unnamed.SubscriptionViewModelFactory
import unnamed.UiMessage
import unnamed.UiMessageData

class SubscriptionActivity : BaseBindingActivity<ActivitySubscriptionBinding>(), SubscriptionListener, PurchaselyListener {

    private val purchaselyViewModel: PurchaselyViewModel by viewModels()
    /**
     * This view model and the others come from SubscriptionViewModelFactory through viewModels().
     */
    private val subscriptionsViewModel: SubscriptionsViewModel by viewModels()
    private val subscribeViewModel: SubscribeViewModel by viewModels()

    lateinit var purchaselyHelper: PurchaselyHelper
    lateinit var signupServiceBuilder: SignupServiceBuilder

    /**
     * These are the pending callbacks from the latest startSubscription. They are cleared together
     * when either outcome is seen, so only one of them runs for a given start.
     */
    private var onSubscribed: (() -> Unit)? = null
    private var onCancelled: (() -> Unit)? = null
    lateinit var accountHelper: AccountHelper

    /**
     * This contract must be set before onCreate registers the launcher with it.
     */
    lateinit var activityResult: ActivityResultContracts.StartActivityForResult
    override lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /** The app's wiring makes the view models. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SubscriptionViewModelFactory(AppComponent.instance)

    override fun createBinding(): ActivitySubscriptionBinding {
        return ActivitySubscriptionBinding.inflate(layoutInflater)
    }

    override fun showPurchaselyMessage(message: UiMessage, data: UiMessageData) {
        MessageHelper.show(
                activity = this,
                view = binding.root,
                anchor = null,
                message = message,
                data = data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are filled before onCreate
        // and the observers below use them.
        SubscriptionModule.inject(this)
        super.onCreate(savedInstanceState)

        purchaselyHelper.listener = this

        // Registration happens in onCreate because the Activity Result API requires it before the
        // activity is started.
        activityLauncher = registerForActivityResult(activityResult) { result ->
            accountHelper.handleActivityResult(result)
        }

        subscriptionsViewModel.state.observe(this) { viewState ->
            binding.refreshSubscriptionInProgress.isVisible = viewState.inProgress
            // LiveData replays its latest value on observe. If no start is pending, onSubscribed
            // is null and nothing runs.
            if (viewState.canPurchase) {
                onSubscribed?.invoke()
                onSubscribed = null
                onCancelled = null
            }
        }

        subscribeViewModel.state.observe(this) { viewState ->
            if (viewState.purchaseCancelled) {
                onCancelled?.invoke()
                onSubscribed = null
                onCancelled = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener keeps the helper from calling into this activity after it is
        // destroyed.
        purchaselyHelper.listener = null
    }

    /**
     * Any earlier pending callbacks are replaced, and either one may be null.
     */
    fun startSubscription(onSubscribed: (() -> Unit)?, onCancelled: (() -> Unit)?) {
        this.onSubscribed = onSubscribed
        this.onCancelled = onCancelled
        // A connected user is asked to confirm before sign-in starts again. Only the positive
        // button goes on to subscribeGoogleAccount.
        if (accountHelper.isConnected) {
            MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.subscription_reconnect_title)
                setMessage(R.string.subscription_reconnect_text)
                setPositiveButton(R.string.subscription_reconnect_action_next) { _, _ -> subscribeGoogleAccount() }
                setNegativeButton(R.string.subscription_reconnect_action_cancel) { dialog, _ -> dialog.dismiss() }
                show()
            }
        } else
            subscribeGoogleAccount()
    }

    private fun subscribeGoogleAccount() {
        // The sign-in request is a promotion, built for the paywall service id read from
        // resources.
        accountHelper.start(
            launcher = activityLauncher,
            isPromotion = true,
            request = signupServiceBuilder.create(
                serviceId = getString(R.string.pmc_sus_paywall_service),
                placementId = "",
                specialOfferName = ""
            )
        )
    }

}
