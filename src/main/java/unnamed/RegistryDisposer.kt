/*
 * Disposable effect result that moves one child registry from the holder's live set into its saved
 * states.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Saves the entry's state under its key and drops its registry when it leaves the composition. */
class RegistryDisposer(val entry: SaveableStateRegistry, val holder: StateRegistryHolder, val key: Any?) : DisposableEffectResult {
    override fun dispose() {
        holder.registries.remove(key)
        // The map from performSave replaces any state saved earlier under the same key.
        holder.savedStates[key] = entry.performSave()
    }
}
