/*
 * Shows the slideshow pager in its landscape form, reusing the shared SlideshowPager.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The slideshow in landscape: the same pager, its overlay kept to one line. */
object LandscapeSlideshow {
    /**
     * Passes true first to the pager. The other slides come from the loaded SlideshowDetail, and
     * they are an empty list while loadState holds no data.
     */
    fun show(
        header: String, onBack: Function0<*>?, onAction: Function0<*>?, background: Long, pager: PagerStateImpl,
        slides: List<*>?, loadState: DetailLoadState, onPageSelected: Function1<*, *>?, pageColors: HashMap<*, *>,
        overlayHidden: MutableState<Any?>, composer: Composer, changed: Int,
    ) = SlideshowPager.show(
        true, header, onBack, onAction, background, pager, slides, (loadState.data as SlideshowDetail?)?.others.orEmpty(), onPageSelected,
        overlayHidden, composer,
    )
}
