/*
 * Draws a string through BasicText. Of Text's parameters, only the modifier, colour, style,
 * softWrap and maxLines are used.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Lowered calls of Text: the text in its style, the colour when given (a colour marked defaulted in defaults keeps the style's). */
object TextComposables {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ComposableInvoker.call(composer) {
        // A null style falls back to TextStyle.Default.
        val base = style as TextStyle? ?: TextStyle.Default
        // The colour arrives packed in a Long, and its bits are read as the Color's ULong value.
        val textColor = Color(color.toULong())
        // Bit 0x4 of defaults keeps the style's colour, and bit 0x1000 turns soft wrap on. A
        // maxLines of zero or less means no limit: 0 becomes Int.MAX_VALUE.
        BasicText(
            text, modifier ?: Modifier, if (textColor == Color.Unspecified || defaults and 0x4 != 0) base else base.copy(color = textColor),
            softWrap = softWrap || defaults and 0x1000 != 0, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        )
    }
}
