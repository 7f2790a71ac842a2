/*
 * A restart lambda that reruns imageOverlay with the states, texts and scope it captured.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ImageOverlayRestarter(
    private val hidden: MutableState<Any?>, private val title: String?, private val description: String?,
    private val scope: CoroutineScope, private val openBottomSheet: MutableState<Any?>, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is ignored; the captured changed flags are passed with their lowest bit set.
     */
    override fun invoke(composer: Composer, force: Int) =
        ComposeUiUtils.imageOverlay(hidden, title, description, scope, openBottomSheet, composer, changed or 1)
}
