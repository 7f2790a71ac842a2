package unnamed

import kotlinx.coroutines.flow.Flow

internal class PagingUiState(
    override val flow: Flow<Any?>,
    override val uiReceiver: Any?,
    val hintReceiver: Any?,
    val cachedPageEvent: () -> Any?
) : PagingHolder {
    companion object {
        // Paging's no-op hint and UI receivers (internal types of the paging library).
        val DEFAULT_HINT: Any = Any()
        val DEFAULT_FLOW: Any = Any()
    }

    /**
     * The cached-page provider always returns null here.
     */
    constructor(flow: Flow<Any?>, uiReceiver: Any?, hintReceiver: Any?) : this(flow, uiReceiver, hintReceiver, {null})
}
