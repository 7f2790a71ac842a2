/*
 * Renders composable content inside a Box that uses the scope's modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object ScopedContainer {
    @Suppress("UNCHECKED_CAST")
    fun render(scope: ContainerScope, content: Function2<*, *, *>, composer: Composer, changed: Int) = ComposableInvoker.call(composer) {
        // Casts content to a (Composer, Int) lambda and calls it with the current composer and
        // flags 0.
        Box(scope.modifier) { (content as (Composer, Int) -> Unit).invoke(currentComposer, 0) }
    }
}
