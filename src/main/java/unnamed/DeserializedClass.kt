package unnamed

/** A class read from Kotlin metadata, with the container its members are loaded from. */
class DeserializedClass(val context: DeserializationContext, val protoContainer: kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer)
