/*
 * Wraps a WindowInsets; the companion keeps one shared HashMap of holders.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets

/** The window insets a screen pads its bars by. */
class InsetsHolder(val windowInsets: WindowInsets) {
    companion object {
        val instances = HashMap<Any, InsetsHolder>()
    }
}
