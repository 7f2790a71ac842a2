package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/** A primitive JVM type; null stands for void. */
class PrimitiveJvmType(val primitive: JvmPrimitiveType?) : JvmType()
