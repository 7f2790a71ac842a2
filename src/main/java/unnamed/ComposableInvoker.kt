/*
 * Invokes a composable lambda directly as a function of the given composer and a changed flag of
 * 0, returning its result.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable lambda from hand-lowered code, on the composer that code was handed. */
object ComposableInvoker {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun <T> call(composer: Composer, content: @Composable () -> T): T =
        (content as Function2<Composer, Int, T>).invoke(composer, 0)
}
