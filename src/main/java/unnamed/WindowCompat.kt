package unnamed

typealias WindowCompat = androidx.core.view.WindowCompat
