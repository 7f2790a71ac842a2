package unnamed

typealias VideoLifecycleAware = androidx.lifecycle.DefaultLifecycleObserver
