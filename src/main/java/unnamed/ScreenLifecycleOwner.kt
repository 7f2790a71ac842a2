package unnamed

typealias ScreenLifecycleOwner = androidx.lifecycle.LifecycleOwner
