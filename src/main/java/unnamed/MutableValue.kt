package unnamed

import androidx.compose.runtime.MutableState

typealias MutableValue = MutableState<Any?>
