/*
 * Factory lambdas that create a new boolean state and a new int map on each call.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

object StateFactories {
    /** The overlay starts shown: its hidden flag is false. */
    val stateFactory: () -> Any = { mutableStateOf(false) }
    val mapFactory: () -> Any = { HashMap<Int, Int>() }
}
