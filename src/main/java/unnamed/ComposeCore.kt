/*
 * Calls Compose's runtime, animation and vector APIs with the current Composer passed explicitly.
 * The composable calls run through ComposableInvoker with that composer.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** Lowered calls into Compose's runtime, animation and vector APIs. */
object ComposeCore {
    fun <T> setNodeProperty(composer: Composer, value: T, block: Function2<*, *, *>) {
        // On insertion the block always runs. On recomposition it runs only when the value differs
        // by equals from the remembered one, so the same value given twice applies the block once.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, block as Any?.(T) -> Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun animatedVisibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = ComposableInvoker.call(composer) {
        // A null modifier becomes the empty Modifier, and a null label becomes
        // "AnimatedVisibility". The content gets the visibility scope, the current composer and a
        // changed mask of 0.
        AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
            (content as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }

    fun rememberVectorPainter(vector: ImageVector, composer: Composer) =
        ComposableInvoker.call(composer) { rememberVectorPainter(vector) }
}
