/*
 * Fills a row-scoped action slot by delegating to a new ComposeSwitchLambda of kind 11 on every
 * call.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The bar's action: shown only when there is an action handler. */
class TopBarActions(private val kind: Int, private val onAction: Function0<*>?, private val modifier: Modifier) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The row scope is not passed on, and the changed flags go through unchanged.
        ComposeSwitchLambda(11, onAction, modifier).invoke(composer, changed)
    }
}
