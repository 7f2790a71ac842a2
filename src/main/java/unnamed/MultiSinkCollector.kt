package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ViewAnimator
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.milibris.prisma.hbr.R
import com.prismaconnect.android.v4.ui.connector.social.google.GoogleOneTapActivity
import com.prismaconnect.android.v4.ui.view.ReversableViewFlipper
import com.telsanex.avengers.category.CategoryViewModel
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.ui.account.AccountViewModel
import com.telsanex.data.model.magazine.Magazine
import com.telsanex.reader.tracking.model.ReadEvent
import java.util.Objects
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that routes every emitted value to the handler selected by [kind],
 * acting on [target].
 */
class MultiSinkCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 2 forwards every emitted value to the given channel through its send call.
     */
    constructor(channel: ProducerScope<Any?>) : this(2, channel)

    /**
     * Each kind expects one fixed target and value type; a mismatch fails with ClassCastException.
     * Any kind outside 0 to 28 falls to the channel sink branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val c = target as SnapshotStateList<Interaction>
                // An end interaction removes the start interaction it refers to, so the list only
                // holds ongoing ones. Cancel ends a press just like release. Other values are
                // ignored.
                when (value) {
                    is HoverInteraction.Enter -> c.add(value)
                    is HoverInteraction.Exit -> c.remove(value.enter)
                    is FocusInteraction.Focus -> c.add(value)
                    is FocusInteraction.Unfocus -> c.remove(value.focus)
                    is PressInteraction.Press -> c.add(value)
                    is PressInteraction.Release -> c.remove(value.press)
                    is PressInteraction.Cancel -> c.remove(value.press)
                }
            }
            1 -> {
                (target as FloatStateHolder).state.floatValue = (value as Number).toFloat()
            }
            2 -> {
                (target as SendChannel<Any?>).send(value)
            }
            3 -> {
                (target as Channel<Unit>).trySend(value as Unit)
            }
            4 -> {
                (target as ValueStateHolder).state.value = value as Any
            }
            5 -> {
                val e = value as PendingItem
                CoroutineLaunchers.withContext(DispatcherProvider.io, ProcessItemTask(e, null))
            }
            6 -> {
                (target as FlowCollector<Any?>).emit(value)
            }
            7 -> {
                (target as ReferenceHolder).current.set(value as Any)
            }
            8 -> {
                // Kinds 8 and 9 share handleEvent, which switches on kind again.
                handleEvent(value as AuthEvent)
            }
            9 -> {
                handleEvent(value as AuthEvent)
            }
            10 -> {
                // Kinds 10 to 16 share showError; kind 16 is its final branch.
                showError(value as UiEvent)
            }
            11 -> {
                showError(value as UiEvent)
            }
            12 -> {
                showError(value as UiEvent)
            }
            13 -> {
                showError(value as UiEvent)
            }
            14 -> {
                showError(value as UiEvent)
            }
            15 -> {
                showError(value as UiEvent)
            }
            16 -> {
                showError(value as UiEvent)
            }
            17 -> {
                (target as CategoryViewModel).state.postValue(value as ViewState2)
            }
            18 -> {
                Logger.log()
                NetworkAwareLoader.reload(target as NetworkAwareLoader)
            }
            19 -> {
                val c = target as MagFragment
                val activity: FragmentActivity? = c.activity
                // Returning early when there is no activity avoids showing a snackbar on a
                // detached fragment. Past that point a null binding throws.
                if (activity == null) {
                    return
                }
                val binding = c.binding!!
                val ov = Snackbar.make((binding as MagBinding).rootLayout, R.string.buy_done_with_success, 0)
                AppPreferences.applySnackbarStyle(ov)
                MessagingUtils.showSnackbar(activity, ov)
            }
            20 -> {
                val d2 = target as OverlayHost
                val z = value as Boolean
                // A host with no controller makes the value a no-op.
                val c = d2.controller ?: return
                // Refresh runs only when the enabled flag really changes, so equal repeated values
                // cause no redraw.
                if (c.enabled != z) {
                    c.enabled = z
                    c.refresh(c.owner.state)
                }
            }
            21 -> {
                val d2 = target as OverlayController?
                val z = value as Boolean
                val c = d2 ?: return
                if (c.enabled != z) {
                    c.enabled = z
                    c.refresh(c.owner.state)
                }
            }
            22 -> {
                val c2 = target as AccountViewModel
                val c = value as LoadResult
                when (c) {
                    is LoadPending -> {
                        c2.state.value = LoadingState.instance
                    }
                    is LoadSuccess -> {
                        c2.state.value = SuccessState(Unit)
                    }
                    is LoadFailure -> {
                        c2.state.value = ErrorState(c.code, c.message)
                    }
                    else -> {
                        c2.state.value = EmptyState.instance
                    }
                }
            }
            23 -> {
                val c = target as NetworkMonitor
                val event = value as Lifecycle.Event
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        val e = c.networkRequest
                        val cm = c.connectivityManager
                        // The callback is registered on resume and unregistered on pause, so the
                        // two calls stay paired. Status is seeded at once from the current active
                        // network.
                        cm.registerNetworkCallback(e, c.networkCallback)
                        val activeNetwork = cm.activeNetwork
                        c.status.value = if (activeNetwork == null) NetworkStatus.DISCONNECTED else NetworkStatus.CONNECTED
                        return
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        c.connectivityManager.unregisterNetworkCallback(c.networkCallback)
                        return
                    }
                    else -> {
                        return
                    }
                }
            }
            24 -> {
                handleProductIds(value as List<String>)
            }
            25 -> {
                // Kinds 25 and 26 share onEntitlementChanged, which switches on kind again.
                onEntitlementChanged(value as Entitlement)
            }
            26 -> {
                onEntitlementChanged(value as Entitlement)
            }
            27 -> {
                (target as SectionViewModel).state.value = value as ViewState2
            }
            28 -> {
                val r = value as ReadEvent
                // The flag is 1 when the event has details and 0 otherwise.
                val hasDetails = if (r.details != null) 1 else 0
                val l2 = target as ReaderEventRecorder
                CoroutineLaunchers.withContext(l2.dispatchers.io, ReadEventTracker(l2, hasDetails, r, null))
            }
            else -> {
                val e2 = target as ValueSink
                // a null value travels through the channel as a marker object
                (e2 as ChannelValueSink).channel.send(value ?: NullMarker.value)
            }
        }
    }

    fun showError(c: UiEvent) {
        when (kind) {
            10 -> {
                if (c is ErrorEvent) {
                    val k = target as AccountFragment
                    val view: View? = k.view
                    if (view != null) {
                        ComposeUiUtils.showSnackbarText(k, view, c.message ?: k.getString(R.string.pmc_error_default_message))
                    }
                    return
                }
                return
            }
            11 -> {
                if (c is ErrorEvent) {
                    val b2 = target as AuthFragment
                    val value = b2.navigator.binding
                    // The flipper's displayed child picks the screen: 1 is email, 2 is password, 3
                    // is signup. A missing binding or flipper leaves 0, so nothing is shown.
                    var i2 = 0
                    if (value != null) {
                        val y0: ViewAnimator? = value.flipper as ReversableViewFlipper?
                        if (y0 != null) {
                            i2 = y0.displayedChild
                        }
                    }
                    if (i2 == 1) {
                        // On the first screen, a present password binding means errors go to a
                        // snackbar on the root scroll view. Otherwise the message is set on the
                        // email field.
                        if (b2.passwordBinding != null) {
                            val rootBinding = b2.rootBinding
                            if (rootBinding != null) {
                                val view2: NestedScrollView? = when (rootBinding.kind) {
                                    0 -> rootBinding.root as NestedScrollView?
                                    else -> rootBinding.root as NestedScrollView?
                                }
                                if (view2 != null) {
                                    ComposeUiUtils.showSnackbarText(b2, view2, c.message ?: b2.getString(R.string.pmc_error_check_email))
                                }
                            }
                            return
                        }
                        b2.emailBinding?.emailInput?.setError(c.message)
                        return
                    }
                    if (i2 != 2) {
                        if (i2 != 3) {
                            return
                        }
                        b2.signupBinding?.emailInput?.setError(c.message)
                        // On signup the same message is set on both the email and password fields.
                        b2.signupBinding?.passwordInput?.setError(c.message)
                        return
                    }
                    val g6 = b2.passwordBinding
                    if (g6 != null) {
                        val c3 = g6.inputLayout as TextInputLayout?
                        c3?.setError(c.message)
                        return
                    }
                    // With no password binding, the error falls back to the password field of the
                    // email binding.
                    b2.emailBinding?.passwordInput?.setError(c.message)
                    return
                } else if (c is NavigationEvent) {
                    val b3 = c.destination
                    // Login opens the form with false and signup with true. A previous step goes
                    // back in the navigator, and other destinations are ignored.
                    if (b3 == Destinations.login) {
                        AuthFragment.showForm(target as AuthFragment, false)
                        return
                    } else if (b3 == Destinations.signup) {
                        AuthFragment.showForm(target as AuthFragment, true)
                        return
                    } else if (b3 is PreviousStep) {
                        (target as AuthFragment).navigator.back()
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            12 -> {
                if (c !is NavigationEvent) {
                    return
                }
                val b4 = c.destination
                val c4 = DefaultScreenState.instance
                if (b4 == Destinations.resetPassword) {
                    val c5 = target as AuthDialogLauncher
                    ((c5.hostActivity as OrchestratorHost).orchestrator() as UiOrchestrator).setState(c4)
                    val action = AuthAction.ResetPassword
                    val ve = c5.dialog
                    val c6: Dialog? = ve?.dialog as Dialog?
                    if (ve == null || c6 == null || !c6.isShowing) {
                        val dialog = AuthActionDialog(c5.hostActivity, action, c5)
                        c5.dialog = dialog
                        dialog.show()
                    }
                    return
                }
                if (b4 == Destinations.magicLink) {
                    val c8 = target as AuthDialogLauncher
                    ((c8.hostActivity as OrchestratorHost).orchestrator() as UiOrchestrator).setState(c4)
                    val action = AuthAction.MagicLink
                    val ve4 = c8.dialog
                    val c9: Dialog? = ve4?.dialog as Dialog?
                    if (ve4 == null || c9 == null || !c9.isShowing) {
                        val dialog = AuthActionDialog(c8.hostActivity, action, c8)
                        c8.dialog = dialog
                        dialog.show()
                    }
                    return
                }
                if (b4 is EmailVerification) {
                    val c10 = target as AuthDialogLauncher
                    ((c10.hostActivity as OrchestratorHost).orchestrator() as UiOrchestrator).setState(c4)
                    val email = b4.email
                    // The email-sent dialog gets a kind 26 callback and is recreated on every
                    // event.
                    val callback = MultiCallback(26, c10)
                    val dialog = EmailSentDialog(c10.hostActivity, email, callback)
                    c10.emailDialog = dialog
                    dialog.show()
                    return
                } else {
                    return
                }
            }
            13 -> {
                if (c is ErrorEvent) {
                    val b5 = target as InputDialog
                    val binding = b5.binding as InputBinding?
                    var lB2: TextInputLayout? = null
                    if (binding != null) {
                        lB2 = binding.inputLayout as TextInputLayout?
                    }
                    // The generic API error text is always shown, whatever message the event
                    // carries.
                    lB2?.setError((b5.activity as Activity).getString(R.string.pmc_error_api_unknown))
                    return
                }
                return
            }
            14 -> {
                if (c is ErrorEvent) {
                    val fragment = target as RecoveryFragment
                    fragment.binding?.emailLayout?.setError(c.message)
                    return
                }
                return
            }
            15 -> {
                if (c is ResultEvent) {
                    val googleOneTapActivity = target as GoogleOneTapActivity
                    // Only an explicit true counts as success; null or false takes the failure
                    // path. A null connector makes either path do nothing.
                    val success = c.success == true
                    val lazyConnector = googleOneTapActivity.connector
                    if (success) {
                        val connector = lazyConnector.value as Connector?
                        if (connector != null) {
                            (connector as DefaultConnector).onSuccess(googleOneTapActivity, "Got")
                        }
                    } else {
                        val connector = lazyConnector.value as Connector?
                        if (connector != null) {
                            (connector as DefaultConnector).onFailure(googleOneTapActivity, "Got")
                        }
                    }
                    return
                }
                return
            }
            else -> {
                if (c is ErrorEvent) {
                    val ng2 = target as ProfileFragment
                    val view3: View? = ng2.view
                    if (view3 != null) {
                        ComposeUiUtils.showSnackbarText(ng2, view3, c.message ?: ng2.getString(R.string.pmc_error_default_message))
                    }
                    return
                }
                return
            }
        }
    }

    suspend fun handleProductIds(strArrayList: List<String>) {
        val list = strArrayList
        Objects.toString(list)
        Logger.log()
        val yk7V2 = target as PurchaseTracker
        // Each id removes at most the first matching pending magazine and the first matching
        // pending subscription, and one id can match both. Ids with no pending match are skipped.
        for (i1 in list) {
            val l6 = i1
            val firstOrNull = yk7V2.pendingMagazines.firstOrNull { (it as Magazine).productId == l6 } as Magazine?
            if (firstOrNull != null) {
                yk7V2.pendingMagazines.remove(firstOrNull)
                // Completion is emitted before tracking, so collectors see the purchase even if
                // tracking throws.
                yk7V2.magazinePurchases.emit(PurchaseCompleted(l6))
                (yk7V2.analytics as AnalyticsManager).trackEvent(TrackingEvent(yk7V2.contextProvider.context, firstOrNull))
            }
            val firstOrNull2 = yk7V2.pendingSubscriptions.firstOrNull { (it as PendingSubscription).productId == l6 } as PendingSubscription?
            if (firstOrNull2 != null) {
                yk7V2.pendingSubscriptions.remove(firstOrNull2)
                yk7V2.subscriptionPurchases.emit(PurchaseCompleted(l6))
                val str2 = yk7V2.contextProvider.context
                val str3 = firstOrNull2.productId
                // A missing screen name is sent as an empty string.
                val screenEvent = ScreenEvent("shop", "validate_subscription", firstOrNull2.screenName ?: "", null)
                // The subscription id is "type-productId", for example type "monthly" with product
                // "p1" gives "monthly-p1". The same string goes to both analytics payloads.
                val v03D = listOf(AnalyticsParam("subscription_type", "${firstOrNull2.type}-$str3"))
                val strV = "${firstOrNull2.type}-$str3"
                val v38af_subscribe = AnalyticsEventBuilder(str2, "af_subscribe", mapOf(Pair("af_subscription_id", strV)))
                val paywallEvent = PaywallEvent("subscription_confirmed", Bundle())
                (yk7V2.analytics as AnalyticsManager).trackEvent(TrackingEvent(screenEvent, v03D, v38af_subscribe, paywallEvent))
            }
        }
    }

    fun onEntitlementChanged(c: Entitlement) {
        when (kind) {
            25 -> {
                val paywallAnalytics = (target as RefreshSubscriptionUseCase).paywallAnalytics as PaywallAnalytics
                val noAds = c.includes(ContentType.NO_ADS)
                val analyticsManager = paywallAnalytics as AnalyticsManager
                // The property is the string "true" or "false", depending on whether the
                // entitlement includes no-ads content.
                FirebaseAnalyticsTracker.setUserProperty("paywall_subscriber", noAds.toString())
                return
            }
            else -> {
                (target as MutableFlag).value = c is Subscription
                return
            }
        }
    }

    suspend fun handleEvent(f: AuthEvent) {
        when (kind) {
            8 -> {
                // Login and signup differ only in the signup flag passed on.
                if (f is LoginSucceeded) {
                    val handler = target as AuthEventHandler
                    AuthEventHandler.onAuthenticated(handler, f.user, (handler.accountSource as AccountSource).currentAccount(), false, f.source)
                    return
                } else if (f is SignupSucceeded) {
                    val handler = target as AuthEventHandler
                    AuthEventHandler.onAuthenticated(handler, f.user, (handler.accountSource as AccountSource).currentAccount(), true, f.source)
                    return
                } else if (f is AuthCancelled || f is AuthFailed) {
                    val connector = ((target as AuthEventHandler).connector as Connector) as DefaultConnector
                    (connector.dependencies.analytics as AnalyticsManager).updateUserLogin(null, null, null, false)
                    connector.setSession(null)
                    return
                } else {
                    return
                }
            }
            else -> {
                (target as AuthEventHolder).lastEvent = f
                return
            }
        }
    }
}
