/*
 * Forwards its kind, value and modifier to a new ComposeSwitchLambda each time it runs and passes
 * the changed flags through.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** kind 10: the bar's title; 11: its back button, when there is a back handler. */
class TopBarSlot(private val kind: Int, private val value: Any?, private val modifier: Modifier) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeSwitchLambda(kind, value, modifier).invoke(composer, changed)
    }
}
