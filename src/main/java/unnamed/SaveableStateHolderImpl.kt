/*
 * Saved states by child key, with a Saver that converts a holder to a plain map and back.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/** Saved states by key, under the parent registry. */
class SaveableStateHolderImpl(val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()) {
    var parentRegistry: SaveableStateRegistry? = null

    companion object {
        /**
         * save copies the outer map; restore casts without checking, so the saved value must have
         * that map shape.
         */
        val saver: Saver<SaveableStateHolderImpl, Any> = Saver(save = { HashMap(it.savedStates) }, restore = {
            @Suppress("UNCHECKED_CAST")
            SaveableStateHolderImpl((it as Map<Any, Map<String, List<Any?>>>).toMutableMap())
        })
    }
}
