/*
 * Pairs a screen's shared state stream with a factory for its UiState values.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds a screen's state stream and makes its states. */
interface UiStateHolder {
    val uiState: MutableSharedFlow<UiState>

    fun createState(isLoading: Boolean, isError: Boolean): UiState
}
