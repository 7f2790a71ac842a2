package unnamed

/** The app's dispatchers, under the name the content repository uses. */
typealias AppDispatchers = DispatcherProvider
