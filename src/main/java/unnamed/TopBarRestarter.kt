/*
 * Serves as a restart lambda. Each invocation calls detailTopBar again with the captured
 * arguments, and force is not read.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Reruns detailTopBar with the same arguments. */
class TopBarRestarter(
    private val title: String, private val onBack: Function0<*>?, private val onAction: Function0<*>?, private val highlighted: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Setting the lowest changed bit marks the rerun as forced, so Compose recomposes it rather
     * than skipping it.
     */
    override fun invoke(composer: Composer, force: Int) =
        ComposeUiUtils.detailTopBar(title, onBack, onAction, highlighted, composer, changed or 1)
}
