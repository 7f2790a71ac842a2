package unnamed

typealias ObservedValue<T> = androidx.compose.runtime.State<T>
