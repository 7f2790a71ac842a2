/*
 * Shared layout arrangement that packs children at the top.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    val top = Arrangement.Top
}
