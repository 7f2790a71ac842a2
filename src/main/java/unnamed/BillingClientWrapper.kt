package unnamed

import android.content.Context

/** The app store's billing service. */
class BillingClientWrapper(
    private val context: Context,
    private val dispatchers: DispatcherProvider,
    private val eventBus: AppEventBus,
)
