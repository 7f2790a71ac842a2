package unnamed

typealias LifecycleRef = androidx.lifecycle.Lifecycle
