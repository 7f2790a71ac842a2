package unnamed

typealias ObserverEntry = androidx.lifecycle.LifecycleObserver
