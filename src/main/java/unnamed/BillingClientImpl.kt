package unnamed

import android.content.Context

/** The billing client's state that its SKU-details query reads (Play Billing's own client, seen from its task). */
class BillingClientImpl(
    @JvmField val context: Context,
    @JvmField val service: ServiceBinder,
    @JvmField val libraryVersion: String,
    @JvmField val apiVersion: Int,
    @JvmField val extraParamsSupported: Boolean,
    @JvmField val pendingPurchasesEnabled: Boolean,
    @JvmField val pendingSubsSupported: Boolean,
    @JvmField val pendingSubsEnabled: Boolean,
)
