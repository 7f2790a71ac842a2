/*
 * Fixed dp sizes: spacings of 8 and 16, and a progress size of 48.
 */
package unnamed

import androidx.compose.ui.unit.dp

object Dimens {
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val progressSize = 48.dp
}
