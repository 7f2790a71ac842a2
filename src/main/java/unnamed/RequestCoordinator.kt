package unnamed

import javax.inject.Provider

/** Orders the app's requests that depend on the remote settings. */
class RequestCoordinator(
    private val dispatchers: DispatcherProvider,
    private val eventBus: AppEventBus,
    private val requestSettings: Provider<*>,
)
