/*
 * Implementations convert a boxed number to Double or to Float.
 */
package unnamed

/** Converts numbers between Float and Double storage. */
interface FloatDoubleConverter {
    fun widenToDouble(value: Any): Any

    fun narrowToFloat(value: Any): Any
}
