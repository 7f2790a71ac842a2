/*
 * Lets callers pass plain functions and the composer to LaunchedEffect and DisposableEffect, each
 * run through ComposableInvoker.call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Lowered calls of the effect APIs. */
object Effects {
    fun launchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
        ComposableInvoker.call(composer) { LaunchedEffect(key1, key2, block) }

    /**
     * The effect gets the DisposableEffectScope as its argument and must return a
     * DisposableEffectResult, such as EffectScopeLambda's, or the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) =
        ComposableInvoker.call(composer) { DisposableEffect(key) { (effect as (Any?) -> Any?).invoke(this) as androidx.compose.runtime.DisposableEffectResult } }
}
