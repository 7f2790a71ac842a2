/*
 * Adapts one FlowCollector to many unrelated destinations. The integer kind, fixed at
 * construction, picks a branch on every emit. That branch casts target and value to the types it
 * expects, then forwards the value or applies it. Simple kinds write straight into state holders,
 * channels or another collector. Groups of kinds share helper methods (showError, handleEvent,
 * onEntitlementChanged) that switch on kind again to pick per-screen behaviour. kind and target
 * are never checked against each other, so a mismatched pair only shows up as a ClassCastException
 * at the first emission.
 */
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
     * Builds a collector that forwards into a producer's channel. Kind 2 makes emit call send, so
     * emit suspends while the channel is full, which slows the upstream flow.
     */
    constructor(channel: ProducerScope<Any?>) : this(2, channel)

    /**
     * Dispatches on kind alone. value is only cast inside the chosen branch, so a value of the
     * wrong type throws ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keeps a snapshot list of the interactions in progress. Start events are
                // appended, and each end event removes the start instance it carries. The list is
                // therefore non-empty while any hover, focus or press is active. Other interaction
                // types fall through the when untouched.
                val interactions = target as SnapshotStateList<Interaction>
                when (value) {
                    is HoverInteraction.Enter -> interactions.add(value)
                    is HoverInteraction.Exit -> interactions.remove(value.enter)
                    is FocusInteraction.Focus -> interactions.add(value)
                    is FocusInteraction.Unfocus -> interactions.remove(value.focus)
                    is PressInteraction.Press -> interactions.add(value)
                    is PressInteraction.Release -> interactions.remove(value.press)
                    is PressInteraction.Cancel -> interactions.remove(value.press)
                }
            }
            // Accepts any Number, e.g. an Int 3 is written as 3.0f.
            1 -> {
                (target as FloatStateHolder).state.floatValue = (value as Number).toFloat()
            }
            // send suspends while the channel buffer is full rather than dropping the value.
            2 -> {
                (target as SendChannel<Any?>).send(value)
            }
            // trySend never suspends; if the channel cannot take the signal right now it is
            // dropped and the result is ignored.
            3 -> {
                (target as Channel<Unit>).trySend(value as Unit)
            }
            // The cast to Any rejects a null value with an exception before the state is written.
            4 -> {
                (target as ValueStateHolder).state.value = value as Any
            }
            5 -> {
                val item = value as PendingItem
                // Runs the item's processing on the IO dispatcher. emit suspends until withContext
                // returns, so the upstream flow waits for each item to finish. target plays no
                // part in this kind.
                CoroutineLaunchers.withContext(DispatcherProvider.io, ProcessItemTask(item, null))
            }
            // Relays to another collector, so the downstream emit's suspension reaches the
            // upstream flow.
            6 -> {
                (target as FlowCollector<Any?>).emit(value)
            }
            // Stores the latest value in a shared reference; a null value fails the cast to Any.
            7 -> {
                (target as ReferenceHolder).current.set(value as Any)
            }
            // Kinds 8 and 9 share handleEvent, which tells them apart by kind again.
            8 -> {
                handleEvent(value as AuthEvent)
            }
            9 -> {
                handleEvent(value as AuthEvent)
            }
            // Kinds 10 to 16 all go through showError, which picks the screen from kind. Kind 16
            // lands in its else branch.
            10 -> {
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
                (target as CategoryViewModel).state.postValue(value as PageState)
            }
            // The emitted value is ignored; any emission just logs and triggers a reload of the
            // target loader.
            18 -> {
                Logger.log()
                NetworkAwareLoader.reload(target as NetworkAwareLoader)
            }
            19 -> {
                val fragment = target as MagFragment
                val activity: FragmentActivity? = fragment.activity
                // A fragment that is no longer attached to an activity shows no success message.
                if (activity == null) {
                    return
                }
                // binding!! throws if the fragment's binding is null even though the activity is
                // still present.
                val binding = fragment.binding!!
                // A long snackbar is anchored to the fragment's root layout, then styled before it
                // is shown through the activity.
                val snackbar = Snackbar.make((binding as MagBinding).rootLayout, R.string.buy_done_with_success, Snackbar.LENGTH_LONG)
                AppPreferences.applySnackbarStyle(snackbar)
                MessagingUtils.showSnackbar(activity, snackbar)
            }
            // Only acts when the flag differs from the controller's current one, so repeated equal
            // values cause no refresh. A host without a controller ignores the value.
            20 -> {
                val host = target as OverlayHost
                val enabled = value as Boolean
                val controller = host.controller ?: return
                if (controller.enabled != enabled) {
                    controller.enabled = enabled
                    // Refreshing with the owner's current state applies the new flag right away.
                    controller.refresh(controller.owner.state)
                }
            }
            // Same toggle logic as kind 20, but target is the controller itself. It may be null,
            // and then the value is ignored.
            21 -> {
                val overlayController = target as OverlayController?
                val enabled = value as Boolean
                val controller = overlayController ?: return
                if (controller.enabled != enabled) {
                    controller.enabled = enabled
                    controller.refresh(controller.owner.state)
                }
            }
            22 -> {
                val viewModel = target as AccountViewModel
                val result = value as LoadResult
                // Maps each load outcome to one view state. Pending gives loading, success gives a
                // success state holding Unit, and failure gives an error state with its code and
                // message. Any other result type yields the empty state.
                when (result) {
                    is LoadPending -> {
                        viewModel.state.value = LoadingState.instance
                    }
                    is LoadSuccess -> {
                        viewModel.state.value = SuccessState(Unit)
                    }
                    is LoadFailure -> {
                        viewModel.state.value = ErrorState(result.code, result.message)
                    }
                    else -> {
                        viewModel.state.value = EmptyState.instance
                    }
                }
            }
            23 -> {
                val monitor = target as NetworkMonitor
                val event = value as Lifecycle.Event
                // Follows the lifecycle of the owner. Resume registers the network callback and
                // seeds status at once from the active network: null means DISCONNECTED, anything
                // else CONNECTED. Pause unregisters the same callback, so it stays registered only
                // between a resume and the next pause. Other events are ignored.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        val request = monitor.networkRequest
                        val cm = monitor.connectivityManager
                        cm.registerNetworkCallback(request, monitor.networkCallback)
                        val activeNetwork = cm.activeNetwork
                        monitor.status.value = if (activeNetwork == null) NetworkStatus.DISCONNECTED else NetworkStatus.CONNECTED
                        return
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback)
                        return
                    }
                    else -> {
                        return
                    }
                }
            }
            24 -> {
                // Kinds 24 to 26 hand off to the purchase and entitlement helpers below.
                handleProductIds(value as List<String>)
            }
            25 -> {
                onEntitlementChanged(value as Entitlement)
            }
            26 -> {
                onEntitlementChanged(value as Entitlement)
            }
            27 -> {
                (target as SectionViewModel).state.value = value as PageState
            }
            28 -> {
                val event = value as ReadEvent
                // hasDetails is passed as 1 when the event carries details and 0 otherwise.
                // Tracking then runs on the recorder's IO dispatcher, and emit waits for it.
                val hasDetails = if (event.details != null) 1 else 0
                val recorder = target as ReaderEventRecorder
                CoroutineLaunchers.withContext(recorder.dispatchers.io, ReadEventTracker(recorder, hasDetails, event, null))
            }
            else -> {
                // Any kind not matched above, including negatives and numbers above 28, lands here
                // and needs a channel-backed sink as target.
                val sink = target as ValueSink
                // a null value travels through the channel as a marker object
                (sink as ChannelValueSink).channel.send(value ?: NullMarker.value)
            }
        }
    }

    /**
     * Second dispatch on kind for UI events. Each branch returns quietly on event types it does
     * not handle instead of failing.
     */
    fun showError(event: UiEvent) {
        when (kind) {
            // Shows the error text in a snackbar over the fragment's view. When the event has no
            // message, a default string is used. Nothing is shown once the view is gone.
            10 -> {
                if (event is ErrorEvent) {
                    val fragment = target as AccountFragment
                    val view: View? = fragment.view
                    if (view != null) {
                        ComposeUiUtils.showSnackbarText(fragment, view, event.message ?: fragment.getString(R.string.pmc_error_default_message))
                    }
                    return
                }
                return
            }
            11 -> {
                if (event is ErrorEvent) {
                    val fragment = target as AuthFragment
                    val binding = fragment.navigator.binding
                    // screen is the index of the child shown by the flipper. It stays 0 when the
                    // navigator has no binding or no flipper, and it decides which input gets the
                    // error.
                    var screen = 0
                    if (binding != null) {
                        val flipper: ViewAnimator? = binding.flipper as ReversableViewFlipper?
                        if (flipper != null) {
                            screen = flipper.displayedChild
                        }
                    }
                    // On screen 1, when a password form exists the error goes in a snackbar over
                    // the scrolling root. Otherwise it is set on the email field.
                    if (screen == 1) {
                        if (fragment.passwordBinding != null) {
                            val rootBinding = fragment.rootBinding
                            if (rootBinding != null) {
                                val scrollView: NestedScrollView? = when (rootBinding.kind) {
                                    0 -> rootBinding.root as NestedScrollView?
                                    else -> rootBinding.root as NestedScrollView?
                                }
                                if (scrollView != null) {
                                    ComposeUiUtils.showSnackbarText(fragment, scrollView, event.message ?: fragment.getString(R.string.pmc_error_check_email))
                                }
                            }
                            return
                        }
                        fragment.emailBinding?.emailInput?.setError(event.message)
                        return
                    }
                    // Screens other than 1, 2 and 3 drop the error. Screen 3 puts the same message
                    // on both signup fields.
                    if (screen != 2) {
                        if (screen != 3) {
                            return
                        }
                        fragment.signupBinding?.emailInput?.setError(event.message)
                        fragment.signupBinding?.passwordInput?.setError(event.message)
                        return
                    }
                    // Screen 2 prefers the password form's input layout. If that form is absent,
                    // it falls back to the password field of the email form.
                    val passwordBinding = fragment.passwordBinding
                    if (passwordBinding != null) {
                        val inputLayout = passwordBinding.inputLayout as TextInputLayout?
                        inputLayout?.setError(event.message)
                        return
                    }
                    fragment.emailBinding?.passwordInput?.setError(event.message)
                    return
                } else if (event is NavigationEvent) {
                    // Navigation events open the login form (false) or the signup form (true), or
                    // step the navigator back. Any other destination is ignored.
                    val destination = event.destination
                    if (destination == Destinations.login) {
                        AuthFragment.showForm(target as AuthFragment, false)
                        return
                    } else if (destination == Destinations.signup) {
                        AuthFragment.showForm(target as AuthFragment, true)
                        return
                    } else if (destination is PreviousStep) {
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
                // Only navigation events matter here. Each handled destination first resets the
                // orchestrator to the default screen state, then opens its dialog.
                if (event !is NavigationEvent) {
                    return
                }
                val destination = event.destination
                val defaultState = DefaultScreenState.instance
                if (destination == Destinations.resetPassword) {
                    val launcher = target as AuthDialogLauncher
                    ((launcher.hostActivity as OrchestratorHost).orchestrator() as UiOrchestrator).setState(defaultState)
                    val action = AuthAction.ResetPassword
                    val actionDialog = launcher.dialog
                    val platformDialog: Dialog? = actionDialog?.dialog
                    // A new action dialog is made only when none exists, or its platform dialog is
                    // missing or not showing. A repeated event while one is visible therefore does
                    // not stack a second dialog.
                    if (actionDialog == null || platformDialog == null || !platformDialog.isShowing) {
                        val dialog = AuthActionDialog(launcher.hostActivity, action, launcher)
                        launcher.dialog = dialog
                        dialog.show()
                    }
                    return
                }
                if (destination == Destinations.magicLink) {
                    val launcher = target as AuthDialogLauncher
                    ((launcher.hostActivity as OrchestratorHost).orchestrator() as UiOrchestrator).setState(defaultState)
                    val action = AuthAction.MagicLink
                    val actionDialog = launcher.dialog
                    val platformDialog: Dialog? = actionDialog?.dialog
                    if (actionDialog == null || platformDialog == null || !platformDialog.isShowing) {
                        val dialog = AuthActionDialog(launcher.hostActivity, action, launcher)
                        launcher.dialog = dialog
                        dialog.show()
                    }
                    return
                }
                if (destination is EmailVerification) {
                    val launcher = target as AuthDialogLauncher
                    ((launcher.hostActivity as OrchestratorHost).orchestrator() as UiOrchestrator).setState(defaultState)
                    val email = destination.email
                    // The email-sent dialog gets a fresh callback holding the launcher, and is
                    // stored on the launcher. Unlike the action dialogs above, it is created on
                    // every such event with no check for one already showing.
                    val callback = MultiCallback(26, launcher)
                    val dialog = EmailSentDialog(launcher.hostActivity, email, callback)
                    launcher.emailDialog = dialog
                    dialog.show()
                    return
                } else {
                    return
                }
            }
            13 -> {
                if (event is ErrorEvent) {
                    val inputDialog = target as InputDialog
                    val binding = inputDialog.binding as InputBinding?
                    var inputLayout: TextInputLayout? = null
                    if (binding != null) {
                        inputLayout = binding.inputLayout as TextInputLayout?
                    }
                    // Any error shows a fixed unknown-API-error string taken from the dialog's
                    // activity; the event's own message is not used. Nothing is set if the binding
                    // or its layout is null.
                    inputLayout?.setError((inputDialog.activity as Activity).getString(R.string.pmc_error_api_unknown))
                    return
                }
                return
            }
            14 -> {
                if (event is ErrorEvent) {
                    val fragment = target as RecoveryFragment
                    // Puts the event message on the recovery form's email field, provided the
                    // binding still exists.
                    fragment.binding?.emailLayout?.setError(event.message)
                    return
                }
                return
            }
            15 -> {
                if (event is ResultEvent) {
                    val googleOneTapActivity = target as GoogleOneTapActivity
                    // success is true only when the event's flag is exactly true, so a null flag
                    // is handled as failure. The connector comes from the activity's lazy holder,
                    // and nothing is reported when it is null.
                    val success = event.success == true
                    val lazyConnector = googleOneTapActivity.connector
                    if (success) {
                        val connector = lazyConnector.value
                        if (connector != null) {
                            (connector as DefaultConnector).onSuccess(googleOneTapActivity, "Got")
                        }
                    } else {
                        val connector = lazyConnector.value
                        if (connector != null) {
                            (connector as DefaultConnector).onFailure(googleOneTapActivity, "Got")
                        }
                    }
                    return
                }
                return
            }
            else -> {
                // Kind 16 and any other unmatched kind behave like kind 10, but on the profile
                // fragment.
                if (event is ErrorEvent) {
                    val fragment = target as ProfileFragment
                    val view: View? = fragment.view
                    if (view != null) {
                        ComposeUiUtils.showSnackbarText(fragment, view, event.message ?: fragment.getString(R.string.pmc_error_default_message))
                    }
                    return
                }
                return
            }
        }
    }

    /**
     * Matches each purchased product id against pending magazines and pending subscriptions. A
     * match is removed from its pending list before its completion is emitted and tracked, so it
     * cannot be reported twice. Each occurrence of an id uses up at most one entry per list. An id
     * matching neither list changes nothing.
     */
    suspend fun handleProductIds(productIds: List<String>) {
        Objects.toString(productIds)
        Logger.log()
        val tracker = target as PurchaseTracker
        for (productId in productIds) {
            val magazine = tracker.pendingMagazines.firstOrNull { (it as Magazine).productId == productId } as Magazine?
            if (magazine != null) {
                tracker.pendingMagazines.remove(magazine)
                tracker.magazinePurchases.emit(PurchaseCompleted(productId))
                (tracker.analytics as AnalyticsManager).trackEvent(TrackingEvent(tracker.contextProvider.context, magazine))
            }
            val subscription = tracker.pendingSubscriptions.firstOrNull { (it as PendingSubscription).productId == productId } as PendingSubscription?
            if (subscription != null) {
                tracker.pendingSubscriptions.remove(subscription)
                tracker.subscriptionPurchases.emit(PurchaseCompleted(productId))
                val context = tracker.contextProvider.context
                val subscriptionProductId = subscription.productId
                val screenEvent = ScreenEvent("shop", "validate_subscription", subscription.screenName ?: "", null)
                // The subscription id sent to analytics joins type and product id with a dash,
                // e.g. type monthly with product p1 gives monthly-p1. The screen event above uses
                // an empty string when the screen name is missing.
                val params = listOf(AnalyticsParam("subscription_type", "${subscription.type}-$subscriptionProductId"))
                val subscriptionId = "${subscription.type}-$subscriptionProductId"
                val afSubscribe = AnalyticsEventBuilder(context, "af_subscribe", mapOf(Pair("af_subscription_id", subscriptionId)))
                val paywallEvent = PaywallEvent("subscription_confirmed", Bundle())
                (tracker.analytics as AnalyticsManager).trackEvent(TrackingEvent(screenEvent, params, afSubscribe, paywallEvent))
            }
        }
    }

    /**
     * Kind 25 publishes whether the entitlement includes the no-ads content type, as the user
     * property string true or false. Every other kind sets the target flag to whether the
     * entitlement is a Subscription.
     */
    fun onEntitlementChanged(entitlement: Entitlement) {
        when (kind) {
            25 -> {
                val paywallAnalytics = (target as RefreshSubscriptionUseCase).paywallAnalytics as PaywallAnalytics
                val noAds = entitlement.includes(ContentType.NO_ADS)
                val analyticsManager = paywallAnalytics as AnalyticsManager
                FirebaseAnalyticsTracker.setUserProperty("paywall_subscriber", noAds.toString())
                return
            }
            else -> {
                (target as MutableFlag).value = entitlement is Subscription
                return
            }
        }
    }

    /**
     * Kind 8 reacts to auth outcomes. Login and signup both authenticate with the current account
     * and differ only by the signup flag, false or true. Cancel or failure clears the analytics
     * login and the session. Any other kind only records the latest event on the holder.
     */
    suspend fun handleEvent(event: AuthEvent) {
        when (kind) {
            8 -> {
                if (event is LoginSucceeded) {
                    val handler = target as AuthEventHandler
                    AuthEventHandler.onAuthenticated(handler, event.user, handler.accountSource.currentAccount(), false, event.source)
                    return
                } else if (event is SignupSucceeded) {
                    val handler = target as AuthEventHandler
                    AuthEventHandler.onAuthenticated(handler, event.user, handler.accountSource.currentAccount(), true, event.source)
                    return
                } else if (event is AuthCancelled || event is AuthFailed) {
                    val connector = (target as AuthEventHandler).connector as DefaultConnector
                    (connector.dependencies.analytics as AnalyticsManager).updateUserLogin(null, null, null, false)
                    connector.setSession(null)
                    return
                } else {
                    return
                }
            }
            else -> {
                (target as AuthEventHolder).lastEvent = event
                return
            }
        }
    }
}
