/*
 * Draws an image for Compose. A remembered painter starts empty, and a launched effect loads the
 * model through the state's loader. Until that load succeeds, the placeholder painter from
 * transform is shown.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import android.graphics.drawable.BitmapDrawable

/** Lowered AsyncImage: shows the placeholder from [transform] until the image has loaded, then the image. */
object ImageComposables {
    @Suppress("UNCHECKED_CAST")
    fun asyncImage(
        state: ImageLoadState, contentDescription: String?, modifier: Modifier, transform: Function1<*, *>, onState: Function1<*, *>?,
        alignment: Alignment, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?, filterQuality: FilterQuality,
        clipToBounds: Boolean, composer: Composer, changed: Int, changed1: Int,
    ) = ComposableInvoker.call(composer) {
        // Keyed on the model, so a new model clears the previous image.
        var loaded by remember(state.model) { mutableStateOf<Painter?>(null) }
        // Restarts whenever the model changes, cancelling the earlier load.
        LaunchedEffect(state.model) {
            // A failed load or a drawable that is not a bitmap keeps the placeholder and leaves
            // onState uncalled.
            val drawable = state.imageLoader.load(state.model) as? BitmapDrawable ?: return@LaunchedEffect
            loaded = BitmapPainter(drawable.bitmap.asImageBitmap())
            (onState as ((Any?) -> Any?)?)?.invoke(ImageSuccess(ImageSuccess.Result(drawable)))
        }
        // transform is called with null to get the placeholder; when it returns no painter,
        // nothing is drawn.
        val painter = loaded ?: (transform as (Any?) -> Any?).invoke(null) as Painter?
        if (painter != null) {
            Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
        }
    }
}
