package unnamed

import kotlin.jvm.functions.Function0

internal class PagingUiState(
    val flow: SourceFlow,
    val uiReceiver: qw9,
    val hintReceiver: rl3,
    val cachedPageEvent: Function0<Any?>
) {
    companion object {
        val DEFAULT_HINT: cv3 = cv3()
        val DEFAULT_FLOW: mt2 = mt2()
    }

    /**
     * The cached-page provider always returns null here.
     */
    constructor(flow: vy6, uiReceiver: qw9, hintReceiver: rl3) : this(flow, uiReceiver, hintReceiver, {null})
}
