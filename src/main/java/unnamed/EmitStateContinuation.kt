/*
 * Emits a new state, built with both flags false, into the holder's uiState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EmitStateContinuation(val owner: UiStateHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.uiState.emit(owner.createState(false, false))
    }

}
