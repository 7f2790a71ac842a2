/*
 * Renders content inside a clickable Box that forwards taps to onClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Lowered IconButton: its content, clickable when enabled. */
object ClickableComposables {
    @Suppress("UNCHECKED_CAST")
    fun clickableContainer(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = ComposableInvoker.call(composer) {
        // Bit 4 of defaults turns clicking on regardless of enabled, so enabled=false with
        // defaults=4 still clicks. A null modifier becomes plain Modifier, and content is invoked
        // with the current composer and changed flags of 0.
        Box((modifier ?: Modifier).clickable(enabled || defaults and 4 != 0, onClick = onClick)) {
            (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
        }
    }
}
