package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The registries of a saveable state holder's entries by key, and the states saved for keys gone. */
class StateRegistryHolder(
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = mutableMapOf(),
    val registries: MutableMap<Any?, SaveableStateRegistry> = mutableMapOf(),
)
