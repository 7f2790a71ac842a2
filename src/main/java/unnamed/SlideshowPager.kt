/*
 * Lays out the slideshow screen as a column: the top bar, a horizontal pager filling the remaining
 * height, and a row of previous and next arrows. A page with a slide shows the image and its
 * overlay above the description. Any other page lists the other slideshows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.slideshow.SlideshowActivity
import kotlinx.coroutines.launch

/**
 * The slideshow's pages: the bar with the position, then one page a slide (its image with the
 * overlay, which a tap hides or shows, and its description), the last page listing the other
 * slideshows ([others]; a tap opens one). Slides move by swiping, or by tapping the arrows under the pages.
 */
object SlideshowPager {
    fun show(
        landscape: Boolean, header: String, onBack: Function0<*>?, onAction: Function0<*>?, background: Long, pager: PagerStateImpl,
        slides: List<*>?, others: List<SlideshowLink>, onPageSelected: Function1<*, *>?, overlayHidden: MutableState<Any?>, composer: Composer,
    ) = ComposableInvoker.call(composer) {
        // Remembered across recompositions; the arrows launch their animated scrolls in this
        // scope, and the overlay receives it too.
        val scope = rememberCoroutineScope()
        // Starts false and is remembered, so the sheet state that the overlay controls survives
        // recomposition.
        val openBottomSheet = remember { mutableStateOf<Any?>(false) }
        val context = LocalContext.current
        // When the composition local supplies no loader, one is built from the context and
        // remembered, so recomposition does not rebuild it.
        val loader = ImageLoaderLocals.localImageLoader.current ?: remember { ImageLoaderRef(context) }
        Column(Modifier.fillMaxSize().background(Color(background.toULong()))) {
            ComposeUiUtils.detailTopBar(header, onBack, onAction, false, currentComposer, 0)
            // Weight 1 gives the pager all the height left between the top bar and the arrow row.
            HorizontalPager(pager, Modifier.weight(1f)) { page ->
                val slide = slides?.getOrNull(page) as Image?
                if (slide == null) {
                    // Shown for any page past the last slide, or for every page when slides is
                    // null, because the slide then resolves to null.
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                        BasicText(stringResource(R.string.slideshow_see_others), style = TextStyle(color = Color.White))
                        // A null title shows as empty text, and a tap starts a new slideshow
                        // activity with that link's url.
                        others.forEach { other ->
                            BasicText(other.title.orEmpty(), Modifier.padding(Dimens.spacingSmall)
                                .clickable { context.startActivity(SlideshowActivity.newIntent(context, other.url)) }, TextStyle(color = Color.White, fontSize = 18.sp))
                        }
                    }
                } else {
                    Column(Modifier.fillMaxSize()) {
                        // Tapping the image flips overlayHidden, which must hold a Boolean or the
                        // cast throws.
                        Box(Modifier.fillMaxWidth().weight(1f).clickable { overlayHidden.value = !(overlayHidden.value as Boolean) }) {
                            ImageComposables.asyncImage(
                                ImageLoadState(slide.source, ComposeUiUtils.defaultImageModelDelegate, loader), slide.title,
                                Modifier.fillMaxSize(), PainterTransforms.DEFAULT, null, Alignment.Center, ContentScales.defaultScale,
                                1f, null, FilterQualities.DEFAULT, true, currentComposer, 0, 0,
                            )
                            // Aligned to the box's bottom, the overlay draws over the lower edge
                            // of the image.
                            Box(Modifier.align(Alignment.BottomCenter)) {
                                ComposeUiUtils.imageOverlay(overlayHidden, slide.title, slide.credit, scope, openBottomSheet, currentComposer, 0)
                            }
                        }
                        // A full-width white strip sits under the image, outside the tappable box,
                        // so tapping it leaves the overlay as it is.
                        Box(Modifier.fillMaxWidth().background(Color.White)) {
                            ComposeUiUtils.slideDescription(slide.title, slide.credit, slide.caption, currentComposer, 0)
                        }
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(Dimens.spacingSmall)) {
                val arrow = TextStyle(color = Color.White, fontSize = 24.sp)
                val previous = stringResource(R.string.slideshow_previous)
                val next = stringResource(R.string.slideshow_next)
                // Enabled only while the pager can move back, so page 0 never asks for page -1;
                // the scroll suspends, so it is launched in the remembered scope.
                BasicText(previous, Modifier.clickable(pager.canMoveBack()) { scope.launch { pager.animateScrollToPage(pager.currentPage - 1) } }, arrow)
                Box(Modifier.weight(1f))
                // Disabled on the last page, so the pager is never asked for a page past its
                // count.
                BasicText(next, Modifier.clickable(pager.canMoveForward()) { scope.launch { pager.animateScrollToPage(pager.currentPage + 1) } }, arrow)
            }
        }
    }
}
