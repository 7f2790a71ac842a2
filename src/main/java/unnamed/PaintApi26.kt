/*
 * Sets a Paint's font variation settings, a Paint method added in API level 26.
 */
package unnamed

import android.graphics.Paint

object PaintApi26 {
    fun setFontVariationSettings(paint: Paint, settings: String) = paint.setFontVariationSettings(settings)
}
