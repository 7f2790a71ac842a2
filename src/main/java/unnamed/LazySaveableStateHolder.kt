/*
 * The wrapped holder sits in Compose state and starts as null, so a composition that reads it
 * follows later changes.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

/** The saveable state of a lazy layout's items, wrapping the holder remembered for it. */
class LazySaveableStateHolder {
    val wrappedHolder = mutableStateOf<Any?>(null)
}
