/*
 * Exposes TextRange's companion object as a plain property.
 */
package unnamed

import androidx.compose.ui.text.TextRange

object TextRangeValues {
    val COMPANION = TextRange.Companion
}
