package unnamed

/** A JVM array of [elementType]. */
class ArrayJvmType(val elementType: JvmType) : JvmType()
