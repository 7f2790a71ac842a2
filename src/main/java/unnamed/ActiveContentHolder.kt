/*
 * Keeps a Compose state that starts at true; reads made during composition subscribe to its
 * changes.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

/** Whether its content is active (composed) or kept deactivated. */
class ActiveContentHolder {
    val activeState = mutableStateOf<Any?>(true)
}
