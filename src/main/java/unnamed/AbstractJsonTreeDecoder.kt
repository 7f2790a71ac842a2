/*
 * Holds a JSON element tree plus the polymorphic discriminator and descriptor. Subclasses supply
 * the naming of a descriptor's elements, the choice of the next element index, the closing of a
 * structure and the lookup of an element by its tag.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Decodes values from a JSON tree, one tag per element (kotlinx.serialization keeps it internal). */
abstract class AbstractJsonTreeDecoder(
    @JvmField val json: Json,
    @JvmField val value: JsonElement,
    @JvmField val polymorphicDiscriminator: String?,
    @JvmField val polymorphicDescriptor: SerialDescriptor?,
) {
    abstract fun elementName(descriptor: SerialDescriptor, index: Int): String

    abstract fun endStructure(descriptor: SerialDescriptor)

    abstract fun decodeElementIndex(descriptor: SerialDescriptor): Int

    abstract fun currentElement(tag: String): JsonElement

    /**
     * Casts the held value, so it throws ClassCastException when that value is a primitive or an
     * array rather than an object.
     */
    open fun objectValue(): JsonObject = value as JsonObject

    open fun currentObject(): JsonElement = value
}
