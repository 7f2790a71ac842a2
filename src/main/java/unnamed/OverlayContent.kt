/*
 * Supplies AnimatedVisibility content for an image: a full-width column on a translucent black
 * band. It shows the title and then the description in white, each left out when null.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope

/** The image overlay: the slide's title and description over a dark band. */
class OverlayContent(
    private val landscape: Boolean,
    private val description: String?,
    private val title: String?,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Any?>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = ComposableInvoker.call(composer) {
        // 0xAA000000 is ARGB with alpha 0xAA, which is 170 of 255, so the band is about two-thirds
        // opaque black.
        Column(Modifier.fillMaxWidth().background(Color(0xAA000000)).padding(Dimens.spacingMedium)) {
            val white = TextStyle(color = Color.White)
            title?.let { BasicText(it, style = white) }
            // Landscape allows one line of description and portrait three; longer text is cut at
            // the limit.
            description?.let { BasicText(it, style = white, maxLines = if (landscape) 1 else 3) }
        }
    }
}
