package unnamed

import androidx.compose.runtime.State

typealias ReadableState = State<Any?>
