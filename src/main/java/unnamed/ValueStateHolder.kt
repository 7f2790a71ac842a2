package unnamed

import androidx.compose.runtime.MutableState

/** Holds a state that a flow drives. */
class ValueStateHolder(val state: MutableState<Any>)
