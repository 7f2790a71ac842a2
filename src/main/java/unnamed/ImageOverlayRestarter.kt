package unnamed

import androidx.compose.runtime.Composer

class ImageOverlayRestarter(
    private val hidden: MutableValue, private val title: String?, private val description: String?,
    private val scope: CoroutineScopeRef, private val openBottomSheet: MutableValue, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ComposeUiUtils.imageOverlay(hidden, title, description, scope, openBottomSheet, composer, changed or 1)
}
