package unnamed

typealias LifecycleCallbacks = androidx.lifecycle.DefaultLifecycleObserver
