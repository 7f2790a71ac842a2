/*
 * Builds a composable lambda from a composer, a group key and a body.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Wraps a lowered composable body as a restartable composable lambda. */
object PaintBrush {
    /**
     * The true argument is the tracked flag; the key identifies the group for this call site.
     */
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
