/*
 * Serializes a DoubleArray as a sequence of double elements, plugging array-specific steps into
 * PrimitiveArraySerializer. writeContent encodes the first size entries by index, and decoding
 * grows a DoubleArrayBuilder one element at a time through readElement.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object DoubleArraySerializer : PrimitiveArraySerializer(Double.serializer()) {

    override fun collectionSize(value: Any?): Int {
        return (value as DoubleArray).size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, checkIndex: Boolean) {
        val doubleBuilder = builder as DoubleArrayBuilder
        val value: Double = decoder.decodeDoubleElement(descriptor, index)
        // Capacity is ensured before writing at position, which then advances by one.
        doubleBuilder.ensureCapacity()
        doubleBuilder.buffer[doubleBuilder.position++] = value
    }

    override fun toBuilder(value: Any?): Any {
        val builder = DoubleArrayBuilder()
        builder.buffer = value as DoubleArray
        // Position starts at the array's end, so decoded elements append after the existing ones.
        builder.position = builder.buffer.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): Any {
        return DoubleArray(0)
    }

    override fun writeContent(encoder: CompositeEncoder, value: Any, size: Int) {
        val array = value as DoubleArray
        for (i in 0 until size) {
            encoder.encodeDoubleElement(descriptor, i, array[i])
        }
    }
}
