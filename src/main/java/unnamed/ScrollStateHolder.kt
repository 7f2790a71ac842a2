package unnamed

import androidx.compose.foundation.ScrollState

typealias ScrollStateHolder = ScrollState
