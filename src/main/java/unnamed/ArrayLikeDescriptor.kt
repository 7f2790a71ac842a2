package unnamed

/** kotlinx.serialization's descriptor of list-like types (internal there). */
abstract class ArrayLikeDescriptor(val elementDescriptor: ElementDescriptor) {
    abstract val arrayName: String
}
