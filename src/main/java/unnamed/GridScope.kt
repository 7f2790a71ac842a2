package unnamed

/** Compose's lazy grid scope. */
typealias GridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
