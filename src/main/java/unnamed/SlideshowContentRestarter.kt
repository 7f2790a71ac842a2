/*
 * Restart lambda that, when invoked with a composer, calls slideshowDetailContent again with the
 * captured arguments and with bit 0 of the changed flags set.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Reruns slideshowDetailContent with the same arguments. */
class SlideshowContentRestarter(
    private val loadState: DetailLoadState?, private val initialPage: Int, private val title: String?, private val onBack: Function0<*>?,
    private val onAction: Function0<*>?, private val onPageSelected: Function1<*, *>?, private val pageContent: Function3<*, *, *, *>?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Setting bit 0 of changed makes the content recompose instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) = ComposeUiUtils.slideshowDetailContent(
        loadState, initialPage, title, onBack, onAction, onPageSelected, pageContent, composer, changed or 1,
    )
}
