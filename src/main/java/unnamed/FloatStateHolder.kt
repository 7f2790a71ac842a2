package unnamed

import androidx.compose.runtime.MutableFloatState

/** Holds a float state that a flow drives. */
class FloatStateHolder(val state: MutableFloatState)
