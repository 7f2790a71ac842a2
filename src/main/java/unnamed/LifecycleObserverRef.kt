package unnamed

typealias LifecycleObserverRef = androidx.lifecycle.LifecycleObserver
