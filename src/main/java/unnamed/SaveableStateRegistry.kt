package unnamed

typealias SaveableStateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
