package unnamed

typealias HostNavigationController = androidx.navigation.NavController
