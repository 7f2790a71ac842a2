/*
 * Bridges Purchasely callbacks to the view model's action channel. A started restore becomes
 * RESTORE, a completed purchase or restoration becomes PURCHASED, and NotPurchased becomes
 * NOT_PURCHASED.
 */
package unnamed

import com.telsanex.bliss.billing.subscription.purchasely.PurchaselyViewModel
import io.purchasely.ext.EventListener
import io.purchasely.ext.PLYEvent
import io.purchasely.ext.PurchaseListener
import io.purchasely.ext.State

class PurchaseEventListener(
    val viewModel: PurchaselyViewModel,
) : EventListener, PurchaseListener {
    override fun onEvent(event: PLYEvent) {
        // The app-lifecycle and login-tap events are only logged, and every other event is
        // ignored.
        when (event) {
            is PLYEvent.AppStarted -> {
                LogTree.log()
            }

            is PLYEvent.AppUpdated -> {
                LogTree.log()
            }

            is PLYEvent.AppInstalled -> {
                LogTree.log()
            }

            is PLYEvent.LoginTapped -> {
                LogTree.log()
            }

            is PLYEvent.RestoreStarted -> {
                // trySend does not suspend, so the action is dropped when actions is null or the
                // channel refuses the element; the same holds for the sends below.
                viewModel.actions?.trySend(PurchaseActions.RESTORE)
            }

            else -> {}
        }
    }

    override fun onPurchaseStateChanged(state: State) {
        when (state) {
            is State.PurchaseComplete, is State.RestorationComplete -> {
                viewModel.actions?.trySend(PurchaseActions.PURCHASED)
            }

            // The SDK's answer that nothing was bought or restored.
            is State.NotPurchased -> {
                viewModel.actions?.trySend(PurchaseActions.NOT_PURCHASED)
            }

            else -> {}
        }
    }
}
