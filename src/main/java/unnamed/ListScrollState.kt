package unnamed

typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
