package unnamed

typealias LifecycleOwnerRef = androidx.lifecycle.LifecycleOwner
