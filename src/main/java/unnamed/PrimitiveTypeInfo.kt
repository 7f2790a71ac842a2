package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/** A primitive type known by the fully qualified name of its built-in class. */
class PrimitiveTypeInfo(val fqName: FqName)
