/*
 * Collects the composition locals that composables read, so each is reached through this one
 * object.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

/** The Android composition locals the composables read. */
object AndroidLocals {
    val localConfiguration = LocalConfiguration
    val localContext = LocalContext
    val localLifecycleOwner = LocalLifecycleOwner
    /**
     * Where no provider sets it, reads get the VectorCache that this default factory builds.
     */
    val localImageVectorCache = staticCompositionLocalOf { VectorCache() }
}
