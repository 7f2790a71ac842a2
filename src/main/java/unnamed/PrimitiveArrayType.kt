package unnamed

class PrimitiveArrayType(primitive: ElementDescriptor) : ArrayLikeDescriptor(primitive) {
    /**
     * Computed once from the element name. For example, typeName "Int" gives "IntArray".
     */
    override val arrayName: String = primitive.serialName + "Array"
}
