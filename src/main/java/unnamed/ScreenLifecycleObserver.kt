package unnamed

typealias ScreenLifecycleObserver = androidx.lifecycle.DefaultLifecycleObserver
