/*
 * Builds a new InsetsHolder of the system-bar insets, read through ComposableInvoker with the
 * given composer.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composer

object InsetsLocals {
    fun current(composer: Composer) = InsetsHolder(ComposableInvoker.call(composer) { WindowInsets.systemBars })
}
