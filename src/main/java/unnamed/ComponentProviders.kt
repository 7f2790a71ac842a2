package unnamed

import javax.inject.Provider

/** The app-wide bindings a screen's component reads. */
class ComponentProviders(val repositoryProvider: Provider<*>, val configProvider: Provider<*>, val trackerProvider: Provider<*>)
