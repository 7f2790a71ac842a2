package unnamed

/** A JVM type in kotlin-reflect's signature mapping (the library keeps its own sealed). */
abstract class JvmType
