/*
 * Base class for serializers of primitive arrays: it encodes the array as a list and rebuilds it
 * on reading through a mutable builder.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Reads and writes an array of one primitive type through a builder (internal in kotlinx.serialization). */
abstract class PrimitiveArraySerializer(elementSerializer: KSerializer<*>) {
    /**
     * Every element shares one descriptor, so formats see the array as a list.
     */
    @OptIn(ExperimentalSerializationApi::class)
    val descriptor: SerialDescriptor = listSerialDescriptor(elementSerializer.descriptor)

    abstract fun collectionSize(value: Any?): Int

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, checkIndex: Boolean)

    abstract fun toBuilder(value: Any?): Any

    abstract fun empty(): Any

    /**
     * Writes the first size elements of value.
     */
    abstract fun writeContent(encoder: CompositeEncoder, value: Any, size: Int)
}
