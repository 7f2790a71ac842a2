/*
 * Draws the left arrow character as BasicText with the given modifier, through
 * ComposableInvoker.call on the composer.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** kind 0: the back arrow icon, in [modifier]. */
class ModifierContentLambda(private val modifier: Modifier, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ComposableInvoker.call(composer) { BasicText("\u2190", modifier) }
}
