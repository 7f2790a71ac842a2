/*
 * Re-exports Compose's LocalSaveableStateRegistry composition local as an object property.
 */
package unnamed

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

object SaveableRegistryLocals {
    val localRegistry = LocalSaveableStateRegistry
}
