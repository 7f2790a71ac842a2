/*
 * Renders one font variation setting as the quoted axis name followed by its value.
 */
package unnamed

import androidx.compose.ui.unit.Density

/** Formats one variation setting as CSS-like "'wght' 700.0". */
class VariationFormatter(private val kind: Int, private val density: Density) : (Any?) -> CharSequence {
    override fun invoke(p1: Any?): CharSequence {
        // The argument must be a FontVariations.Setting; any other type throws ClassCastException.
        val setting = p1 as FontVariations.Setting
        return "'" + setting.axisName + "' " + setting.value
    }
}
