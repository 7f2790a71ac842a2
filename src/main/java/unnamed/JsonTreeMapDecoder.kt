/*
 * Decodes a JSON object as a map by walking its keys twice over. Even element indexes yield the
 * key as a string primitive, and odd ones yield the value stored under that key. Example: keys a
 * and b give indexes 0 to 3; index 2 reads the key b and index 3 reads b's value.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonTreeMapDecoder(
    json: Json,
    @JvmField val jsonObject: JsonObject,
) : AbstractJsonTreeDecoder(json, jsonObject, null, null) {

    @JvmField
    val keys: List<*> = jsonObject.keys.toList()
    @JvmField
    val elementCount: Int = keys.size * 2
    @JvmField
    var index: Int = -1

    // Each key is visited twice: once as the map key and once for its value
    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        return keys[index / 2] as String
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Counts up from -1, so the first call returns 0. After the last index it returns -1 to end
     * decoding, and for an empty object it does so on the first call.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (index < elementCount - 1) {
            index++
            return index
        }
        return -1
    }

    /**
     * Uses the decoder's own index field, not a passed one, to tell a key from a value.
     */
    override fun currentElement(tag: String): JsonElement {
        return if (index % 2 == 0) {
            JsonPrimitive(tag)
        } else {
            jsonObject.getValue(tag)
        }
    }

    override fun objectValue(): JsonObject = jsonObject

    override fun currentObject(): JsonElement = jsonObject
}
