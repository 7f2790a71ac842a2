package unnamed

typealias AppLifecycle = androidx.lifecycle.Lifecycle
