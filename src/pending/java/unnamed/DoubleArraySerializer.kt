package unnamed

/**
 * Reads and writes a DoubleArray element by element, in index order.
 */
internal object xa2 : wc7(cb2.a) {

    override fun d(value: Any?): Int {
        return (value as DoubleArray).size
    }

    override fun f(decoder: de1, index: Int, builder: Any, checkIndex: Boolean) {
        val doubleBuilder = builder as ua2
        val value: Double = decoder.B(b, index)
        // Capacity is ensured before writing at position b, which then advances by one.
        uc7.c(doubleBuilder)
        doubleBuilder.a[doubleBuilder.b++] = value
    }

    override fun g(value: Any?): Any {
        val builder = ua2()
        builder.a = value as DoubleArray
        builder.b = builder.a.size
        builder.b(10)
        return builder
    }

    override fun j(): Any {
        return DoubleArray(0)
    }

    override fun k(encoder: fe1, value: Any, size: Int) {
        val array = value as DoubleArray
        for (i in 0 until size) {
            encoder.r(b, i, array[i])
        }
    }
}
