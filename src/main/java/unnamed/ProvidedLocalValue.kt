package unnamed

typealias ProvidedLocalValue = androidx.compose.runtime.ProvidedValue<*>
