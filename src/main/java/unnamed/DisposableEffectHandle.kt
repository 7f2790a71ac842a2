/*
 * Compose's remember lifecycle drives the effect: onRemembered runs it with a new scope and keeps
 * its result, and onForgotten disposes that result and clears it.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

/** A DisposableEffect: runs [effect] when remembered, and disposes its result when forgotten. */
class DisposableEffectHandle(private val effect: (Any?) -> Any?) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        // The effect must return a DisposableEffectResult, or this cast throws.
        result = effect(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }

    /**
     * Abandoned means never remembered, so there is no result to dispose.
     */
    override fun onAbandoned() {}
}
