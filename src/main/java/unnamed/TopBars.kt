/*
 * Draws a top bar as one Row. The modifiers come in a fixed order: colour, then inset padding,
 * then full width and height. The slots are untyped parameters cast to composable function types
 * when they are called, so a slot of another type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Lowered TopAppBar: navigation icon, title, actions, in one row over the container colour. */
object TopBars {
    /**
     * navigationIcon and title must be (Composer, Int) -> Unit, and actions must be a
     * ComposableLambda that takes the row scope. Each is invoked with changed 0.
     */
    @Suppress("UNCHECKED_CAST")
    fun bar(
        title: Any, modifier: Modifier?, navigationIcon: Any, actions: Any, windowInsets: WindowInsets, colors: BarColors,
        composer: Composer, changed: Int, defaults: Int,
    ) = ComposableInvoker.call(composer) {
        // The background comes before the inset padding, so the colour fills the inset area too.
        // The height is set inside the padding, so with a 24 dp status bar the bar is 80 dp tall.
        // A null modifier means the plain Modifier.
        Row(
            (modifier ?: Modifier).background(Color(colors.container.toULong())).windowInsetsPadding(windowInsets).fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (navigationIcon as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            // Weight 1 gives the title all the width left over by the icon and actions, which
            // pushes the actions to the end.
            Row(Modifier.weight(1f)) { (title as (Composer, Int) -> Unit).invoke(currentComposer, 0) }
            (actions as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }
}
