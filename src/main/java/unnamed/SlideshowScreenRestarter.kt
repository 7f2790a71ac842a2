/*
 * Keeps every argument of one slideshowDetailScreen call so the composable can be invoked again as
 * a (Composer, Int) function.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Reruns slideshowDetailScreen with the same arguments. */
class SlideshowScreenRestarter(
    private val viewModel: SlideshowViewModel, private val onBack: Function0<*>?, private val onAction: Function0<*>?,
    private val onPageSelected: Function1<*, *>?, private val pageContent: Function3<*, *, *, *>?, private val initialPage: Int,
    private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is not used. changed is passed with its lowest bit set, so changed 4 becomes 5.
     */
    override fun invoke(composer: Composer, force: Int) = ComposeUiUtils.slideshowDetailScreen(
        viewModel, onBack, onAction, onPageSelected, pageContent, initialPage, composer, changed or 1, defaults,
    )
}
