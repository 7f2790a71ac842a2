/*
 * Gives a lifecycle's coroutine scope, which is cancelled when the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

object LifecycleScopes {
    fun of(lifecycle: Lifecycle) = lifecycle.coroutineScope
}
