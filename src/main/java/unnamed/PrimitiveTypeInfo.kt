package unnamed

/** A primitive type known by the fully qualified name of its built-in class. */
class PrimitiveTypeInfo(val fqName: QualifiedName)
