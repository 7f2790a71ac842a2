package unnamed

/** A type parameter read from Kotlin metadata. */
class DeserializedTypeParameter(val context: DeserializationContext)
