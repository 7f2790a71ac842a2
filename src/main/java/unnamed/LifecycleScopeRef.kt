package unnamed

typealias LifecycleScopeRef = androidx.lifecycle.LifecycleCoroutineScope
