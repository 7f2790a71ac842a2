package unnamed

typealias RegistryEntry = androidx.compose.runtime.saveable.SaveableStateRegistry
