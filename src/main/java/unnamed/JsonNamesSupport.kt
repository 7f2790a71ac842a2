/*
 * Builds a descriptor's JSON names. A naming strategy applies only to class descriptors. Each name
 * is registered once, so two properties can never claim the same JSON name.
 */
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object JsonNamesSupport {
    /** The naming strategy that applies to the descriptor's names, if any: a class's only. */
    @JvmStatic
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun namingStrategy(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    /** Maps [name] to [index], refusing a name that another element already has. */
    @JvmStatic
    fun putOrThrow(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        // A repeated name throws and names both properties, instead of rebinding the name. For
        // example, 'id' already mapped to element 0 and now offered for element 2 throws here.
        if (name in map) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property " +
                    "${descriptor.getElementName(map.getValue(name))} in ${descriptor}"
            )
        }
        map[name] = index
    }
}
