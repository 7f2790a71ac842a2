package unnamed

/** What deserializing one class or package works with: the shared components and its names. */
class DeserializationContext(val components: Any?, val nameResolver: Any?)
