package unnamed

typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
