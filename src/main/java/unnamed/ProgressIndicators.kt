/*
 * Draws a static circular progress ring on a Canvas.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

/** A circular progress indicator: an open ring. */
object ProgressIndicators {
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, cap: Int, composer: Composer, changed: Int, defaults: Int) =
        ComposableInvoker.call(composer) {
            // Starts at the top (-90°) and sweeps 270° clockwise, leaving a quarter gap; a 40 px
            // canvas gives a 4 px stroke.
            Canvas(modifier) { drawArc(Color(0xFFC8102E), -90f, 270f, false, style = Stroke(size.minDimension / 10)) }
        }
}
