/*
 * Plain-function bridges into Compose: rememberSaveable spreads its inputs array into the real
 * call, and portraitSlideshow forwards to SlideshowPager.show with the other slideshows taken from
 * the loaded detail.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable

/** Lowered calls of rememberSaveable, and the slideshow's portrait layout. */
object SaveableComposables {
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int): Any =
        ComposableInvoker.call(composer) {
            // Without a saver, autoSaver stores the value from init as it is, so that value must
            // be of a type the registry can save.
            rememberSaveable(*inputs, saver = (saver ?: autoSaver<Any>()) as Saver<Any, Any>, init = init as () -> Any)
        }

    /**
     * Null data or null others give an empty list; data of any other type throws
     * ClassCastException.
     */
    fun portraitSlideshow(
        header: String, onBack: Function0<*>?, onAction: Function0<*>?, background: Long, pager: PagerStateImpl,
        slides: List<*>?, loadState: DetailLoadState, onPageSelected: Function1<*, *>?, pageColors: HashMap<*, *>,
        overlayHidden: MutableState<Any?>, composer: Composer, changed: Int,
    ) = SlideshowPager.show(
        false, header, onBack, onAction, background, pager, slides, (loadState.data as SlideshowDetail?)?.others.orEmpty(), onPageSelected,
        overlayHidden, composer,
    )
}
