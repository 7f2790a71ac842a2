/*
 * Writes a JSON primitive as the narrowest kind that fits its content. Reading works only through
 * a JSON decoder and returns the primitive found there.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** Writes a JSON string, number or boolean as its own kind of value. */
object LiteralNodeSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // Order matters here. A quoted value stays a string even when it looks numeric, so "42" is
        // written as text. An unquoted 42 becomes a Long, 4.2 a Double and true a Boolean.
        if (value.isString) return encoder.encodeString(value.content)
        value.longOrNull?.let { return encoder.encodeLong(it) }
        value.doubleOrNull?.let { return encoder.encodeDouble(it) }
        value.booleanOrNull?.let { return encoder.encodeBoolean(it) }
        // Whatever is left, such as JsonNull, is written as its content text.
        encoder.encodeString(value.content)
    }

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = JsonHelpers.asJsonDecoder(decoder).decodeJsonElement()
        // An object or an array at this position throws IllegalArgumentException.
        return element as? JsonPrimitive ?: throw IllegalArgumentException("Unexpected JSON element, expected JsonLiteral")
    }
}
