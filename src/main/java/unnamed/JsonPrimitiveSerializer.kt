/*
 * Serializer for JsonPrimitive that goes through the JSON-specific decoder and encoder helpers.
 * Decoding reads one whole JSON element and rejects anything that is not a primitive. Encoding
 * sends JsonNull to NullNodeSerializer and every other primitive to LiteralNodeSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor = SharedUtils.buildDescriptor("kotlinx.serialization.json.JsonPrimitive", DescriptorKinds.primitive, arrayOf<SerialDescriptor>(), DescriptorBuilderAction)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val jsonDecoder = JsonHelpers.asJsonDecoder(decoder)
        val element = jsonDecoder.decodeJsonElement()
        if (element !is JsonPrimitive) {
            val type = element::class.java
            // For example, decoding an object or an array fails here, and the message names the
            // element's actual class and carries the element's text.
            throw Coroutines.decodingException(ClassNames.appendName(ClassLookup.factory, type, StringBuilder("Unexpected JSON element, expected JsonPrimitive, had ")), element.toString(), -1)
        }
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // The returned JSON encoder is not used; both branches below encode through the plain
        // encoder.
        JsonHelpers.asJsonEncoder(encoder)
        if (value is JsonNull) {
            encoder.encodeSerializableValue(NullNodeSerializer, JsonNull)
        } else {
            encoder.encodeSerializableValue(LiteralNodeSerializer, value as JsonPrimitive)
        }
    }
}
