package unnamed

typealias ContextServices = androidx.core.content.ContextCompat
