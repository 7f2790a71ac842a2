package unnamed

import androidx.compose.runtime.MutableIntState

typealias ColorHolder = MutableIntState
