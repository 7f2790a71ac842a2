package unnamed

import androidx.compose.runtime.MutableState

typealias StateHolder = MutableState<Any?>
