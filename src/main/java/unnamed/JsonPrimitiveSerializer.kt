package unnamed

/**
 * Serializer that accepts only primitive JSON nodes, and writes null and literal nodes through
 * their own serializers.
 */
object JsonPrimitiveSerializer : Serializer<PrimitiveNode> {
    override val descriptor: BuiltDescriptor = SharedUtils.buildDescriptor("kotlinx.serialization.json.JsonPrimitive", DescriptorKinds.primitive, arrayOf<Descriptor>(), DescriptorBuilderAction)

    override fun deserialize(decoder: ValueDecoder): PrimitiveNode {
        val jsonDecoder = JsonHelpers.asJsonDecoder(decoder)
        val element = jsonDecoder.decodeJsonElement()
        // Objects and arrays are rejected here; the message carries the element's class name and
        // its text.
        if (element !is PrimitiveNode) {
            val type = element::class.java
            throw Coroutines.decodingException(ClassNames.appendName(ClassLookup.factory, type, StringBuilder("Unexpected JSON element, expected JsonPrimitive, had ")), element.toString(), -1)
        }
        return element
    }

    override fun serialize(encoder: ValueEncoder, value: PrimitiveNode) {
        JsonHelpers.asJsonEncoder(encoder)
        // Null nodes take their own serializer; every other primitive is cast to LiteralNode, so
        // any other subtype fails the cast.
        if (value is NullNode) {
            encoder.encodeSerializableValue(NullNodeSerializer, NullNode)
        } else {
            encoder.encodeSerializableValue(LiteralNodeSerializer, value as LiteralNode)
        }
    }
}
