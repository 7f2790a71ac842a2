package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** kind 10: the bar's title; 11: its back button, when there is a back handler. */
class TopBarSlot(private val kind: Int, private val value: Any?, private val modifier: Modifier) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 10) {
            TextComposables.text(value as String, modifier, ColorValues.defaultColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, (composer.consume(ThemeLocals.localTypography)).bodyStyle, composer, 384, 0, 65528)
        } else if (value != null) {
            ClickableComposables.clickableContainer(value as () -> Unit, null, true, null, null,
                PaintBrush.composableLambda(composer, 1, BackIcon), composer, 0, 0)
        }
    }

    /** The back arrow. */
    object BackIcon : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) = ComposableInvoker.call(composer) { BasicText("\u2190") }
    }
}
