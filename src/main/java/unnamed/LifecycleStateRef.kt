package unnamed

typealias LifecycleStateRef = androidx.lifecycle.Lifecycle.State
