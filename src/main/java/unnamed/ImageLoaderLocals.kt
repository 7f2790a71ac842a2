/*
 * A composition local for the image loader, null where none is provided.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object ImageLoaderLocals {
    val localImageLoader = staticCompositionLocalOf<ImageLoaderRef?> { null }
}
