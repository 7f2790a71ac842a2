package unnamed

typealias ScrollController = androidx.compose.foundation.gestures.ScrollableState
