/*
 * Draws a Compose Canvas inside modifier on the composer passed in. onDraw is cast to a DrawScope
 * function and invoked with the canvas's scope, so any other lambda type fails the cast.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Lowered Canvas: draws with [onDraw] in [modifier]. */
object CanvasComposables {
    @Suppress("UNCHECKED_CAST")
    fun canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        ComposableInvoker.call(composer) { Canvas(modifier) { (onDraw as (DrawScope) -> Unit).invoke(this) } }
}
