/*
 * Invoking it ignores the argument and returns a result whose dispose sets the target's
 * lastKnownIndex to -1, so the target must be a CachedItemContent.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

/** kind 14: when an item's content leaves, its cached index is forgotten. */
class EffectScopeLambda(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            (target as CachedItemContent).lastKnownIndex = -1
        }
    }
}
