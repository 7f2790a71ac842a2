package unnamed

/** Serializes a sealed class's subclasses under a discriminator (kotlinx.serialization's is internal API). */
class SealedSerializer(val serialName: String)
