package unnamed

/** A primitive JVM type; null stands for void. */
class PrimitiveJvmType(val primitive: JvmPrimitiveKind?) : JvmType()
