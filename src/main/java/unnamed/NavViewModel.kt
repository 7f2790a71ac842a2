package unnamed

typealias NavViewModel = androidx.navigation.NavViewModelStoreProvider
