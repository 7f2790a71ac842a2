package unnamed

typealias LifecycleState = androidx.lifecycle.Lifecycle.State
