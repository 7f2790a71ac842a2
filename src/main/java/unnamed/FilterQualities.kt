/*
 * Low filter quality is the default when drawn images are scaled.
 */
package unnamed

import androidx.compose.ui.graphics.FilterQuality

object FilterQualities {
    val DEFAULT = FilterQuality.Low
}
